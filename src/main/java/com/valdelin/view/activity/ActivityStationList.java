/*
 * Lists every metro station in a RecyclerView and narrows the list as the user types in the search
 * field. On each change, the lowercased text is passed to the adapter's filter. The station list
 * is read once from TblStation in onCreate. Touch dispatch is intercepted so that tapping or
 * dragging outside the focused text field closes the soft keyboard.
 */
package com.valdelin.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelin.R;
import com.valdelin.model.bean.BeanStation;
import com.valdelin.model.db_helper.TblStation;
import com.valdelin.view.adapter.AdapterStationList;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ActivityStationList extends BaseActivity {
    TblStation stationTable;
    ArrayList<BeanStation> stationList;
    AdapterStationList adapter;
    AutoCompleteTextView searchText;
    private RecyclerView rvStationList;

    private void init() {
        rvStationList = findViewById(R.id.station_rv_list);
        searchText = findViewById(R.id.station_list_tv_search);
        stationTable = new TblStation(this);
        stationList = new ArrayList<>();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        // Only up and move events on a focused EditText are checked; web view inputs, whose class
        // names start with android.webkit., are left alone.
        if (v != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText &&
                !v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            // Converts the raw screen touch into the view's parent coordinates. For a view at
            // screen x 100 with left 20, a touch at raw x 90 gives 90 + 20 - 100 = 10, which is
            // below left 20, so it counts as outside.
            float x = event.getRawX() + v.getLeft() - scrcoords[0];
            float y = event.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent( event );
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_list);
        setTitle(R.string.title_act_station_list);
        //**************************Admob Call
        AdView adView = findViewById(R.id.publisherAdView);
        loadAdView(adView);

        // init must come before the table and list fields are used below.
        init();
        stationList = stationTable.getAllMetroStation();
        adapter = new AdapterStationList(stationList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvStationList.setLayoutManager(mLayoutManager);
        rvStationList.setItemAnimator(new DefaultItemAnimator());
        rvStationList.setAdapter(adapter);
        rvStationList.addItemDecoration(new DividerItemDecoration(rvStationList.getContext(), DividerItemDecoration.VERTICAL));
        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {

                // Runs on every edit, including deletions back to empty text; the query reaches
                // the filter already lowercased.
                adapter.getFilter().filter(cs.toString().toLowerCase());
            }
        });
    }
}
