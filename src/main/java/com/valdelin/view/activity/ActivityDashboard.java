/*
 * Binds the launcher screen's tiles and options menu. Three tiles go through open, which starts a
 * screen by its class, while the fare calculator tile shows DialogFareDetails over the dashboard.
 * Menu choices are handled here, and any other item goes to the base class.
 */
package com.valdelin.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.valdelin.R;

/**
 * The launcher: opens the station list, the fare calculator, the fare chart and the metro map, and
 * from its menu the language dialog and the feedback screen.
 */
public class ActivityDashboard extends BaseActivity {

    /**
     * Gives one tile a click that starts screen with an explicit Intent from this activity; screen
     * is final so the anonymous listener can capture it.
     */
    void open(int viewId, final Class<?> screen) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityDashboard.this, screen));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // The launcher has nothing to go up to.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        open(R.id.dashboard_ll_station, ActivityStationList.class);
        open(R.id.dashboard_ll_fair_chart, ActivityFareChart.class);
        open(R.id.dashboard_ll_metro_map, ActivityMetroMap.class);
        // The fare calculator is a dialog over this screen, not an activity, so it cannot use open
        // and gets its own listener.
        findViewById(R.id.dashboard_ll_fair_calc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogFareDetails(ActivityDashboard.this).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A handled item returns true to consume the click, and anything else falls through to
        // BaseActivity.
        if (item.getItemId() == R.id.menu_language) {
            new DialogSetting(this).show();
            return true;
        }
        if (item.getItemId() == R.id.menu_feedback) {
            startActivity(new Intent(this, ActivityFeedback.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
