/*
 * Takes two station ids from the intent and loads their BeanRoute once. That one object fills the
 * header and is handed to AdapterRouteTabsPager for the tabs. init must run before the adapter is
 * set, because FragmentRoute writes into the static tvStation and tvChange that init points at
 * this screen's views.
 */
package com.valdelin.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valdelin.AppController;
import com.valdelin.R;
import com.valdelin.model.bean.BeanRoute;
import com.valdelin.model.db_helper.TblRouteDetails;
import com.valdelin.view.adapter.AdapterRouteTabsPager;

/**
 * Route between the "SourceStation" and "DestinationStation" intent extras (station ids): the
 * header from the fare row of that pair, then the route, timing and fare tabs. FragmentRoute fills
 * the station and change counts through the static tvStation and tvChange.
 */
public class ActivityRoute extends BaseActivity {
    /**
     * Static so that FragmentRoute can reach them; each onCreate repoints them at the newest route
     * screen's views.
     */
    public static TextView tvStation;
    public static TextView tvChange;
    private TextView tvSourceStation;
    private TextView tvDestinationStation;
    private TextView tvKm;
    private TextView tvMin;
    private TextView tvRs;
    private ViewPager pager;

    void init() {
        tvSourceStation = findViewById(R.id.route_tv_source_station);
        tvDestinationStation = findViewById(R.id.route_tv_destination_station);
        tvKm = findViewById(R.id.route_tv_km);
        tvMin = findViewById(R.id.route_tv_min);
        tvRs = findViewById(R.id.route_tv_rs);
        tvStation = findViewById(R.id.route_tv_station);
        tvChange = findViewById(R.id.route_tv_change);
        pager = findViewById(R.id.pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        setTitle(R.string.title_act_route_details);
        init();
        BeanRoute route = new TblRouteDetails(this).getRouteDetails(getIntent().getStringExtra("SourceStation"),
                getIntent().getStringExtra("DestinationStation"));
        // Any language other than "en", such as "kn", shows the Kannada station names.
        boolean english = AppController.getInstance().getLanguage().equalsIgnoreCase("en");
        tvSourceStation.setText(english ? route.getFromStationName() : route.getFromStationNameKannada());
        tvDestinationStation.setText(english ? route.getToStationName() : route.getToStationNameKannada());
        // Distance, duration and token are stored as text and shown with their units, so a 12.4 km
        // trip reads "12.4 Km".
        tvKm.setText(route.getDistance() + " Km");
        tvMin.setText(route.getDuration() + " Min");
        tvRs.setText("₹" + route.getToken());
        pager.setAdapter(new AdapterRouteTabsPager(getSupportFragmentManager(), route));
    }
}
