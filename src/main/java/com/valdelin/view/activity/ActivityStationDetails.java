/*
 * Shows one metro station's details, received as a serialized BeanStation in the launching
 * intent's "station" extra. onCreate binds the views through init, then fills in the address, line
 * colour, parking and phone numbers. It then picks a pair of end-station labels and route
 * distances according to the station's line ID. Distances come from TblRouteDetails lookups
 * between this station and fixed station IDs. The map button hands the station's coordinates to
 * whatever app handles a maps URL.
 */
package com.valdelin.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.valdelin.AppController;
import com.valdelin.R;
import com.valdelin.model.bean.BeanStation;
import com.valdelin.model.db_helper.TblRouteDetails;
import com.google.android.gms.ads.AdView;

public class ActivityStationDetails extends BaseActivity {
    BeanStation station;
    private TextView tvAddress;
    private TextView tvLine;
    private TextView tvParking;
    private TextView tvMobile;
    private TextView tvLandline;
    private TextView tvFromStation;
    private TextView tvFromStationDistance;
    private TextView tvToStation;
    private TextView tvToStationDistance;
    private AppCompatButton btnMap;

    TblRouteDetails routeDetails;

    /**
     * Must run after setContentView, since every lookup searches the inflated layout; it also
     * starts the ad request for this screen.
     */
    void init() {
        tvAddress = findViewById(R.id.station_detatils_tv_address);
        tvLine = findViewById(R.id.station_detatils_tv_line);
        tvParking = findViewById(R.id.station_detatils_tv_parking);
        tvMobile = findViewById(R.id.station_detatils_tv_mobile);
        tvLandline = findViewById(R.id.station_detatils_tv_landline);
        tvFromStation = findViewById(R.id.station_detatils_tv_from_station);
        tvFromStationDistance = findViewById(R.id.station_detatils_tv_from_station_distance);
        tvToStation = findViewById(R.id.station_detatils_tv_to_station);
        tvToStationDistance = findViewById(R.id.station_detatils_tv_to_station_distance);
        btnMap = findViewById(R.id.feedback_btn_map);
        routeDetails = new TblRouteDetails(this);
        AdView adView = findViewById(R.id.publisherAdView);
        loadAdView(adView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_details);
        getSupportActionBar().setElevation(0.0f);
        setTitle(R.string.title_act_station_details);
        init();
        // Read after init so the views exist; the lines below dereference station without a null
        // check, so the extra must be present.
        station = (BeanStation) getIntent().getSerializableExtra("station");

        tvAddress.setText(station.getAddress());
        // Line ID "1" selects the purple label; any other ID falls to green.
        tvLine.setText(getString(station.getLineID().equalsIgnoreCase("1") ? R.string.purple : R.string.green));
        tvParking.setText(station.isParking() ? "Yes" : "No");
        tvMobile.setText(station.getMobileNo());
        tvLandline.setText(station.getLandlineNo());
        // Replaces the fixed title set earlier: the English name when the stored language is "en"
        // in any letter case, otherwise the Kannada name.
        setTitle(AppController.getInstance().getLanguage().equalsIgnoreCase("en") ? station.getStationName() : station.getStationNameKannada());
        // Line "1" measures against station IDs "1" and "17", and any other line against "18" and
        // "40"; each pair matches the from and to labels set beside it.
        if (station.getLineID().equalsIgnoreCase("1")) {
            tvFromStation.setText(R.string.baiyappanahalli);
            tvToStation.setText(R.string.mysore_road);
            String fromDistance = routeDetails.getRouteDetails(station.getStationID(), "1").getDistance();
            String toDistance = routeDetails.getRouteDetails(station.getStationID(), "17").getDistance();
            // A null distance shows "0 Km"; otherwise surrounding spaces are trimmed, so " 4.2 "
            // becomes "4.2 Km".
            tvFromStationDistance.setText(fromDistance==null?"0 Km":fromDistance.trim()+" Km");
            tvToStationDistance.setText(toDistance == null?"0 Km":toDistance.trim()+" Km");
        } else {
            tvFromStation.setText(R.string.nagasandra);
            tvToStation.setText(R.string.yelachenahalli);
            String fromDistance = routeDetails.getRouteDetails(station.getStationID(), "18").getDistance();
            String toDistance = routeDetails.getRouteDetails(station.getStationID(), "40").getDistance();
            tvFromStationDistance.setText(fromDistance==null?"0 Km":fromDistance.trim()+" Km");
            tvToStationDistance.setText(toDistance == null?"0 Km":toDistance.trim()+" Km");
        }
        btnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Latitude and longitude are joined with a comma into the query; ACTION_VIEW lets
                // the system choose the app that opens it.
                String geoUri = "http://maps.google.com/maps?q=loc:" + station.getLatitude() + "," + station.getLongitude() + " (" + "mTitle" + ")";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                startActivity(intent);
            }
        });
    }

}
