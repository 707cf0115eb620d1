// Replacement for com.josaa.util.SoftKeyboardStateWatcher, which is not served: it watches the
// layouts of the given view's window and tells its listeners when the visible part of the window
// shrinks by more than a quarter of its height (the soft keyboard opened) and when it grows back
// (the keyboard closed).
package com.josaa.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public class SoftKeyboardStateWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private final View view;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateWatcher(View view) {
        this.view = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        int windowHeight = view.getRootView().getHeight();
        int keyboardHeight = windowHeight - visible.height();
        boolean opened = keyboardHeight > windowHeight / 4;
        if (opened == isSoftKeyboardOpened) {
            return;
        }
        isSoftKeyboardOpened = opened;
        for (SoftKeyboardStateListener listener : listeners) {
            if (opened) {
                listener.onSoftKeyboardOpened(keyboardHeight);
            } else {
                listener.onSoftKeyboardClosed();
            }
        }
    }
}
