/*
 * Lists the times that TblTiming returns for a direction chosen from the source and destination in
 * the activity's intent. Two radio buttons choose between all times and only those after the
 * current minute. onCreateView looks up the source, the destination and a station found by name,
 * then starts a background task that loads timingList and duration. When the task ends,
 * updateTimingList copies either the full list or the filtered one into displayedTimings and
 * attaches a new AdapterTiming; each radio click does the same.
 */
package com.valdelin.view.fragement;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelin.R;
import com.valdelin.model.bean.BeanStation;
import com.valdelin.model.bean.BeanTiming;
import com.valdelin.model.db_helper.TblRouteDetails;
import com.valdelin.model.db_helper.TblStation;
import com.valdelin.model.db_helper.TblTiming;
import com.valdelin.view.adapter.AdapterTiming;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class FragmentTiming extends Fragment {
    RecyclerView rvTimeList;
    ArrayList<BeanTiming> timingList;
    TblTiming timingTable ;
    /**
     * This one list is cleared and refilled, so an adapter holding it always reads the latest
     * filter result.
     */
    ArrayList<BeanTiming> displayedTimings = new ArrayList<>();

    AdapterTiming adapter;
    String sourceStationId, destinationStationId;
    TblRouteDetails routeDetailsTable;
    TblStation stationTable ;
    String duration;
    BeanStation sourceStation, destinationStation, majesticStation;
    boolean sameLine= false;
    RadioButton allRadio, nowOnwardsRadio;

    private void init(View view) {
        stationTable = new TblStation(getActivity());
        routeDetailsTable = new TblRouteDetails(getActivity());
        sourceStationId = getActivity().getIntent().getStringExtra("SourceStation");
        destinationStationId = getActivity().getIntent().getStringExtra("DestinationStation");
        rvTimeList = view.findViewById(R.id.fragment_timing_rv_time_list);
        allRadio = view.findViewById(R.id.rbAll);
        nowOnwardsRadio = view.findViewById(R.id.rbNowOnwards);
        timingTable = new TblTiming(getActivity());
    }

    /**
     * Returns the rows of timingList whose time of day is after now, in their original order.
     */
    ArrayList<BeanTiming> getUpcomingTimings(){
        ArrayList<BeanTiming> upcomingTimings = new ArrayList<>();
        // The stored times carry English AM/PM, whatever the device's language.
        DateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        Date currentDate = new Date();
        // Whole minutes, so that a train leaving in the current minute is no longer upcoming.
        Date timings = new Date(currentDate.getTime() / 60000 * 60000);
        for(int r=0;r<timingList.size();r++){
            try {
                // Only the hour and minute are replaced, so each parsed time lands on today's date
                // with zero seconds. A time the format cannot parse keeps the previous row's hour
                // and minute, or the current minute for the first row.
                timings.setMinutes(sdf.parse(timingList.get(r).getFromTime()).getMinutes());
                timings.setHours(sdf.parse(timingList.get(r).getFromTime()).getHours());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // For example, at 09:15:30 a 09:15 train becomes 09:15:00, which is not after now and
            // is dropped, while 09:16 is kept. Times just after midnight fall on today's date, so
            // they are dropped later in the day.
            if(currentDate.before(timings))
                upcomingTimings.add(timingList.get(r));
        }
    return upcomingTimings;
    }
    void updateTimingList(){
        displayedTimings.clear();
        // This reads timingList, which only the background task fills.
        displayedTimings.addAll(allRadio.isChecked()?timingList:getUpcomingTimings());
        // Each call attaches a new adapter and layout manager instead of notifying the old
        // adapter.
        adapter = new AdapterTiming(displayedTimings, getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rvTimeList.setLayoutManager(mLayoutManager);
        rvTimeList.setItemAnimator(new DefaultItemAnimator());
        rvTimeList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timing, container, false);
        init(view);

        // The two zeros are passed unchanged to TblStation.
        sourceStation = stationTable.getMetroStationDetailsByID(sourceStationId, 0, 0);
        destinationStation = stationTable.getMetroStationDetailsByID(destinationStationId, 0, 0);
        majesticStation = stationTable.getMetroStationDetailsByName("Kempegowda Majestic");
        // The named station's sequence is replaced by a value chosen by the source's line ID, so
        // the background task can compare it with the source's sequence when the two stations are
        // on different lines.
        majesticStation.setSequence(sourceStation.getLineID().equalsIgnoreCase("1")?"10":"34");
        // When the line IDs match, the destination's sequence decides the direction; otherwise the
        // named station's sequence does.
        sameLine = sourceStation.getLineID().equalsIgnoreCase(destinationStation.getLineID());

        allRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateTimingList();
            }
        });
        nowOnwardsRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateTimingList();
            }
        });

        new AsyncTaskRunner().execute();

        return view;
    }

    private class AsyncTaskRunner extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;
        @Override
        protected Void doInBackground(Void... voids) {


            // The direction comes from comparing sequences. A source sequence below the target's
            // takes the first ID pair for its line, and any other takes the reversed pair; the
            // target is the destination on the same line and the named station otherwise. For
            // example, on the same line, source 3 and destination 7 take the first branch. The
            // first ID of each pair is also the one given to getRouteDetails.
            if(sameLine ){
                if(Integer.parseInt(sourceStation.getSequence())<Integer.parseInt(destinationStation.getSequence()))
                    if(sourceStation.getLineID().equalsIgnoreCase("1")) {
                        duration = routeDetailsTable.getRouteDetails("1", sourceStation.getStationID()).getDuration();
                        timingList = timingTable.getMetroTiming("1", "17", duration);
                    } else {
                        duration = routeDetailsTable.getRouteDetails("18", sourceStation.getStationID()).getDuration();
                        timingList = timingTable.getMetroTiming("18", "40", duration);
                    }
                else
                    if(sourceStation.getLineID().equalsIgnoreCase("1")) {
                        duration = routeDetailsTable.getRouteDetails("17", sourceStation.getStationID()).getDuration();
                        timingList = timingTable.getMetroTiming("17", "1", duration);
                    } else {
                        duration = routeDetailsTable.getRouteDetails("40", sourceStation.getStationID()).getDuration();
                        timingList = timingTable.getMetroTiming("40", "18", duration);
                    }
            } else {
                if(Integer.parseInt(sourceStation.getSequence())<Integer.parseInt(majesticStation.getSequence()))
                    if(sourceStation.getLineID().equalsIgnoreCase("1")){
                        duration = routeDetailsTable.getRouteDetails("1", sourceStation.getStationID()).getDuration();
                        timingList = timingTable.getMetroTiming("1", "17", duration);
                    } else{
                        duration = routeDetailsTable.getRouteDetails("18", sourceStation.getStationID()).getDuration();
                        timingList = timingTable.getMetroTiming("18", "40", duration);
                    }
                else
                    if(sourceStation.getLineID().equalsIgnoreCase("1")){
                        duration = routeDetailsTable.getRouteDetails("17", sourceStation.getStationID()).getDuration();
                        timingList = timingTable.getMetroTiming("17", "1", duration);
                    } else{
                        duration = routeDetailsTable.getRouteDetails("40", sourceStation.getStationID()).getDuration();
                        timingList = timingTable.getMetroTiming("40", "18", duration);
                    }

            }
        return null;
        }


        @Override
        protected void onPreExecute() {
            // This runs on the main thread before doInBackground, so the dialog is showing while
            // the tables are read.
            progressDialog = ProgressDialog.show(getActivity(), "ProgressDialog", "Please Wait...");
        }

        @Override
        protected void onPostExecute(Void result) {
            // This runs on the main thread, so it may update the views directly. A fragment that
            // left its activity while loading (rotation, back) has neither screen nor dialog to update.
            if (getActivity() == null) {
                return;
            }
            updateTimingList();
            // This comes after updateTimingList, so the dialog closes once the new adapter is
            // attached.
            progressDialog.dismiss();


        }
    }
}
