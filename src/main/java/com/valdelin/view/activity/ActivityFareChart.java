package com.valdelin.view.activity;

import android.os.Bundle;

import com.valdelin.R;

/**
 * Shows the token fare of every pair of stations in TableMainLayout.
 */
public class ActivityFareChart extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new TableMainLayout(this));
        setTitle(R.string.title_act_fare_chart);
    }
}
