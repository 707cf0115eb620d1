package com.valdelin.view.activity;

import android.os.Bundle;

import com.valdelin.R;
import com.valdelin.controller.Zoom;

/**
 * Shows the metro map in Zoom, which takes the focus so that the D-pad keys zoom it.
 */
public class ActivityMetroMap extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Zoom zoom = new Zoom(this);
        setContentView(zoom);
        setTitle(R.string.title_act_metro_map);
        zoom.setFocusableInTouchMode(true);
        zoom.requestFocus();
    }
}
