package com.valdelin.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;

import com.valdelin.R;
import com.valdelin.model.db_helper.TblStation;
import com.valdelin.view.adapter.AdapterAutoComplete;

/**
 * Dialog with source and destination fields that autocomplete from all metro stations.
 */
public class DialogFareDetails extends Dialog {
    Activity activity;
    AutoCompleteTextView sourceStation;
    AutoCompleteTextView destinationStation;
    AppCompatButton calculateButton;
    TblStation stationTable;

    public DialogFareDetails(Activity activity) {
        super(activity, R.style.mydialog);
        this.activity = activity;
    }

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
        // Each field gets its own adapter, so filtering one field leaves the other's suggestions
        // unchanged.
        sourceStation.setAdapter(new AdapterAutoComplete(activity, R.layout.dropdown_view, R.id.text1, stationTable.getAllMetroStation()));
        destinationStation.setAdapter(new AdapterAutoComplete(activity, R.layout.dropdown_view, R.id.text1, stationTable.getAllMetroStation()));
        // Suggestions appear after a single typed character.
        sourceStation.setThreshold(1);
        destinationStation.setThreshold(1);
    }
}
