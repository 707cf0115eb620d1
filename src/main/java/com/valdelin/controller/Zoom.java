package com.valdelin.controller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;

import com.valdelin.R;

public class Zoom extends View {

    private int zoomController =20;
    private Drawable image;

    public Zoom(Context context) {
        super(context);
        image = context.getResources().getDrawable(R.drawable.banglor_metro_map);
        setFocusable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres a square of side 2 × zoomController on the view, so zoomController is half the
        // side. With 20 on a 400×600 view the bounds are (180,280)-(220,320).
        image.setBounds(getWidth()/2-zoomController,getHeight()/2-zoomController,getWidth()/2+zoomController,getHeight()/2+zoomController);
        image.draw(canvas);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP){
            zoomController +=10;
        }
        if (keyCode ==KeyEvent.KEYCODE_DPAD_DOWN){
            zoomController -= 10;
        }

        // Keeps the half-size at 10 or more, so pressing down never shrinks the map below 20 px or
        // inverts its bounds.
        if (zoomController < 10)
            zoomController = 10;

        invalidate();

        // Only the two arrow keys are consumed: back, volume and the rest go on as usual.
        return keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || super.onKeyDown(keyCode, event);
    }
}
