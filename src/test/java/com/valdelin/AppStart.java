/*
 * Drives the app from a script, as a user would. start launches the launcher activity. Each later
 * line goes through act, which finds its target in the front window, performs the action, lets the
 * app settle and calls follow to build any activities that were started. screens serves as the
 * back stack, and finishing activities are pruned from it after every action. A shown dialog takes
 * precedence for finding views, keys and back. show reports each state and numbers it with step.
 */
package com.valdelin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.widget.AbsSpinner;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

/**
 * The start. Android hosts this app; here Robolectric does the device's part. It launches the
 * manifest's launcher activity, then plays the actions of the file that -Dactions names, one a line
 * (# starts a comment):
 * <pre>
 *   tap ID          click the view with that R.id name
 *   row N [ID]      tap row N (from 0) of the list ID, or of the first list shown
 *   type ID TEXT    put TEXT into the field
 *   pick ID N       select item N of a spinner, tab N of a pager, or suggestion N of an
 *                   autocomplete field
 *   menu ID         choose that options-menu item
 *   key NAME        press a key: DPAD_UP, DPAD_DOWN, BACK, ...
 *   back            go back (a dialog closes first)
 * </pre>
 * After the launch and after each action it prints the front screen's title, its visible texts
 * (by view id name), new toasts and intents sent outside the app, and writes target/screens/NN.png.
 * Run: mvn test -Dtest=AppStart -Dactions=FILE (surefire's argLine holds the network settings).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Back stack of built activities: push puts the newest in front, so peek gives the screen the
     * user sees.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();
    /**
     * The last toast already printed; show compares against it so each toast appears once.
     */
    private Toast lastToast;
    /**
     * Counts reported states: the launch is 1 and each played action adds one. It also names the
     * picture, so the third action gives 04.png.
     */
    private int step;

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String file = System.getProperty("actions");
        // Without -Dactions the run only launches the app and reports the first screen.
        List<String> actions = file == null ? Collections.<String>emptyList() : Files.readAllLines(Paths.get(file));
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("== 1. start");
        show();
        for (String line : actions) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (screens.isEmpty()) {
                System.out.println("The app has closed; the remaining actions are not played.");
                break;
            }
            System.out.println("== " + (step + 1) + ". " + line);
            // Splitting into at most three parts keeps the spaces of a typed text, so "type
            // feedback_tv_remark Late train" types "Late train".
            act(line.split("\\s+", 3));
            show();
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        screens.push(Screens.launch(intent));
    }

    private Activity top() {
        return screens.peek();
    }

    /**
     * Only the latest dialog counts, and only while it is showing; once it is dismissed, the
     * activity is in front again.
     */
    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View root() {
        Dialog dialog = dialog();
        // A dialog has its own window, so its views are not under the activity's decor view.
        return (dialog != null ? dialog.getWindow() : top().getWindow()).getDecorView();
    }

    private View view(String idName) {
        // The id name is looked up in the app's resources at run time, so scripts use the names
        // from the layouts.
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        View view = root().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on the front screen");
        }
        return view;
    }

    private void act(String[] action) throws Exception {
        switch (action[0]) {
            case "tap":
                view(action[1]).performClick();
                break;
            case "row":
                // The row is scrolled to and the screen settled first, because a RecyclerView only
                // has view holders for rows it has laid out.
                RecyclerView list = (RecyclerView) (action.length > 2 ? view(action[2]) : first(root(), RecyclerView.class));
                int row = Integer.parseInt(action[1]);
                list.scrollToPosition(row);
                Screens.settle();
                list.findViewHolderForAdapterPosition(row).itemView.performClick();
                break;
            case "type":
                TextView field = (TextView) view(action[1]);
                field.requestFocus();
                field.setText(action.length > 2 ? action[2] : "");
                break;
            case "pick":
                View choice = view(action[1]);
                int item = Integer.parseInt(action[2]);
                if (choice instanceof AbsSpinner) {
                    ((AbsSpinner) choice).setSelection(item);
                } else if (choice instanceof ViewPager) {
                    ((ViewPager) choice).setCurrentItem(item, false);
                } else {
                    // What a tap on that suggestion does.
                    AutoCompleteTextView suggestions = (AutoCompleteTextView) choice;
                    // The completion is taken from the open drop-down, so it is shown first; N
                    // counts from 0 among the current suggestions.
                    suggestions.showDropDown();
                    suggestions.onCommitCompletion(new CompletionInfo(item, item, null));
                }
                break;
            case "menu":
                shadowOf(top()).clickMenuItem(top().getResources().getIdentifier(action[1], "id", top().getPackageName()));
                break;
            case "key":
                // NAME becomes a KeyEvent constant name, so DPAD_UP gives KEYCODE_DPAD_UP.
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + action[1]);
                Dialog dialog = dialog();
                // Both a down and an up are sent, as a real press does, since a handler may react
                // to only one of them.
                for (int keyAction : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent event = new KeyEvent(keyAction, code);
                    if (dialog != null) {
                        dialog.dispatchKeyEvent(event);
                    } else {
                        top().dispatchKeyEvent(event);
                    }
                }
                break;
            case "back":
                // A showing dialog takes the back press first, as on a device.
                if (dialog() != null) {
                    dialog().onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            default:
                throw new IllegalArgumentException("unknown action: " + action[0]);
        }
        // Settling before follow lets posted work and startActivity calls complete, so their
        // intents are queued when follow reads them.
        Screens.settle();
        follow();
    }

    /** Builds the app's activities that were started, prints the intents meant for other apps. */
    private void follow() throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Finishing activities are dropped before a new one is pushed, so a screen that
            // restarts itself is replaced rather than kept under its copy.
            screens.removeIf(Activity::isFinishing);
            // An intent naming a component in this package is built as the next screen; one with
            // no component, or another package's component, is only printed.
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                open(intent);
            } else {
                System.out.println("  sent outside the app: " + intent + " " + intent.getDataString());
            }
        }
        // Also drops activities that finished without starting anything, as after back.
        screens.removeIf(Activity::isFinishing);
    }

    /**
     * Searches depth-first with parents before children and returns the first shown view of the
     * type, or null.
     */
    private static <T> T first(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show() throws Exception {
        step++;
        // Toasts are compared as objects, so the same text shown twice in a row is still reported.
        if (ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (screens.isEmpty()) {
            System.out.println("  the app has closed");
            return;
        }
        System.out.println("screen: " + top().getTitle() + (dialog() != null ? ", with a dialog in front" : ""));
        texts(root());
        // The dialog's window is separate from the activity's decor. It is drawn after the decor,
        // over a black fill at alpha 0x99 (153 of 255), and centred on the screen.
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog() != null) {
            View front = root();
            canvas.drawColor(0x99000000);
            canvas.translate((decor.getWidth() - front.getWidth()) / 2f, (decor.getHeight() - front.getHeight()) / 2f);
            front.draw(canvas);
        }
        // %02d gives names from 01.png to 99.png, which sort in step order.
        File png = new File("target/screens", String.format("%02d.png", step));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png);
    }

    private static void texts(View view) {
        // getGlobalVisibleRect returns false for a view clipped wholly off screen, so rows
        // scrolled away are not printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Views numbered in code (TableMainLayout) have no resource name.
            String name = view.getId() > 0xffffff ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
            // An empty field shows its hint in brackets, so a blank form still shows up in the
            // log.
            String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            String error = text.getError() != null ? "  (error: " + text.getError() + ")" : "";
            if (!(shown + error).isEmpty()) {
                System.out.println("  " + name + shown + error);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
