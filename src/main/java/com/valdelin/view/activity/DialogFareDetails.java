/*
 * Opens the route screen for two stations the user names. onCreate inflates the layout, binds the
 * views and attaches station autocomplete to both fields. A button click runs calculate, which
 * validates the text through TblStation. On success it converts both names to station IDs, starts
 * ActivityRoute and closes the dialog.
 */
package com.valdelin.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;

import com.valdelin.R;
import com.valdelin.model.db_helper.TblStation;
import com.valdelin.view.adapter.AdapterAutoComplete;

/**
 * Dialog with source and destination fields that autocomplete from all metro stations. Calculate
 * opens the route between the two stations named.
 */
public class DialogFareDetails extends Dialog {
    Activity activity;
    AutoCompleteTextView sourceStation;
    AutoCompleteTextView destinationStation;
    AppCompatButton calculateButton;
    TblStation stationTable;

    public DialogFareDetails(Activity activity) {
        // Styled with the mydialog theme; the activity is kept for strings, for the station table
        // and for starting the next screen.
        super(activity, R.style.mydialog);
        this.activity = activity;
    }

    /**
     * Called only after setContentView, since the lookups search the dialog's inflated layout.
     */
    void initViews() {
        sourceStation = findViewById(R.id.actSourceStation);
        destinationStation = findViewById(R.id.actDestinationStation);
        calculateButton = findViewById(R.id.btnCalculate);
        stationTable = new TblStation(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fare_details);
        initViews();
        // Each field gets its own adapter, so filtering in one field leaves the other's
        // suggestions untouched.
        sourceStation.setAdapter(new AdapterAutoComplete(activity, R.layout.dropdown_view, R.id.text1, stationTable.getAllMetroStation()));
        destinationStation.setAdapter(new AdapterAutoComplete(activity, R.layout.dropdown_view, R.id.text1, stationTable.getAllMetroStation()));
        // Suggestions appear after the first typed character.
        sourceStation.setThreshold(1);
        destinationStation.setThreshold(1);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate();
            }
        });
    }

    /**
     * Each check shows its message on the field it concerns and stops there. Names match in
     * English or Kannada, so the same station named in both languages counts as the same.
     */
    void calculate() {
        // Trimmed, so input made only of spaces counts as empty.
        String source = sourceStation.getText().toString().trim();
        String destination = destinationStation.getText().toString().trim();
        if (source.isEmpty()) {
            sourceStation.setError(activity.getString(R.string.error_message_et_source_station));
        } else if (destination.isEmpty()) {
            destinationStation.setError(activity.getString(R.string.error_message_et_destination_station));
        } else if (!stationTable.isAvailableStation(source)) {
            sourceStation.setError(activity.getString(R.string.validation_message_source_station_not_available));
        } else if (!stationTable.isAvailableStation(destination)) {
            destinationStation.setError(activity.getString(R.string.validation_message_destinition_station_not_available));
        } else {
            String sourceId = stationTable.getMetroStationDetailsByName(source).getStationID();
            String destinationId = stationTable.getMetroStationDetailsByName(destination).getStationID();
            // Routing a station to itself is refused, and the dialog stays open.
            if (sourceId.equals(destinationId)) {
                destinationStation.setError(activity.getString(R.string.validation_message_both_station_same));
                return;
            }
            Intent intent = new Intent(activity, ActivityRoute.class);
            // The extras carry station IDs, not the typed names.
            intent.putExtra("SourceStation", sourceId);
            intent.putExtra("DestinationStation", destinationId);
            activity.startActivity(intent);
            // Dismissed only after the route screen has been launched; every failed check above
            // leaves the dialog open for correction.
            dismiss();
        }
    }
}
