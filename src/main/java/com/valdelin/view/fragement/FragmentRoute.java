/*
 * Builds the ordered list of stations between the source and destination IDs in the activity's
 * intent and shows it in a RecyclerView. onCreateView asks TblRouteDetails for the station
 * sequences that join the two IDs. With one sequence it walks between the two positions; with two
 * it walks to station ID 10 on the first and from there on the second, fetching each station
 * through TblStation. It then writes the change count and station count into ActivityRoute's
 * static text views and adjusts the line colours at station 10.
 */
package com.valdelin.view.fragement;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelin.R;
import com.valdelin.controller.utility.LogD;
import com.valdelin.model.bean.BeanInBetweenStation;
import com.valdelin.model.bean.BeanStation;
import com.valdelin.model.db_helper.TblRouteDetails;
import com.valdelin.model.db_helper.TblStation;
import com.valdelin.view.activity.ActivityRoute;
import com.valdelin.view.adapter.AdapterRouteStationList;

import java.util.ArrayList;

public class FragmentRoute extends Fragment {
    int sourceId ,destinationId ;
    String sourceStationId, destinationStationId;
    ArrayList<BeanStation> stationList;
    TblRouteDetails routeDetailsTable;
    TblStation stationTable ;
    String sortOrder="ASC";
    AdapterRouteStationList adapter;
    private RecyclerView rvRouteStation;

    void init(View view)
    {
        rvRouteStation=view.findViewById(R.id.fragment_route_rv_station_list);
        // Integer.parseInt below throws NumberFormatException if either extra is missing or not a
        // number, so the intent must carry both IDs as digit strings.
        sourceStationId =getActivity().getIntent().getStringExtra("SourceStation");
        destinationStationId =getActivity().getIntent().getStringExtra("DestinationStation");
        sourceId =Integer.parseInt(sourceStationId);
        destinationId =Integer.parseInt(destinationStationId);
        Log.d("StationID",sourceStationId+"="+destinationStationId);
        routeDetailsTable=new TblRouteDetails(getActivity());
        stationTable=new TblStation(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_route, container, false);

        init(view);
        sourceId =Integer.parseInt(sourceStationId);
        destinationId =Integer.parseInt(destinationStationId);
        LogD.d("Forloop-sourceStationID",""+ sourceId);
        LogD.d("Forloop-destinationStationID",""+ destinationId);
        ArrayList<BeanStation> stationList;
        stationList=new ArrayList<>();
        // The destination ID goes first and the source second. The size of the result picks the
        // branch below: one sequence is walked directly between the two stations, and two are
        // joined at station 10.
        ArrayList<BeanInBetweenStation> StationSequence = routeDetailsTable.getAllStationListBetween(""+ destinationId,""+ sourceId);
        LogD.d("Forloop-StationSequence_size",""+StationSequence.size());

        if(StationSequence.size()==1) {
            BeanInBetweenStation bean=StationSequence.get(0);
            String stationSeqList=bean.getStationList();
            int i,progress;
            int progressSource = 0 ;
            int progressDestination = 0;
            // Each sequence is a dash-separated string of station IDs. The searches start at index
            // 1, so a[0] is never matched, and an ID that is not found leaves its position at 0.
            String a[] = stationSeqList.split("-");
            for (i=1;i<a.length;i++) {
                progress = Integer.parseInt(a[i]);
                if (progress== sourceId) progressSource = i;
                if (progress== destinationId) progressDestination = i;
            }
            // The walk runs from the source's index to the destination's, both ends included, in
            // whichever direction they lie. For example, with "x-5-6-7-8", source 7 and
            // destination 5, indices 3, 2, 1 give stations 7, 6, 5.
            if (progressSource > progressDestination) {
                for(i= progressSource;i>=progressDestination;i--)
                { progress= Integer.parseInt(a[i]);
                    stationList.add(stationTable.getMetroStationDetailsByID(""+progress,sourceId,destinationId));
                }

                // The local list shadows the field, and copying it to the field is what lets the
                // code after the branches read it.
                this.stationList=stationList;
            }
            else {
                for (i= progressSource;i<=progressDestination;i++) {

                    progress=Integer.parseInt(a[i]);
                    stationList.add(stationTable.getMetroStationDetailsByID(""+progress,sourceId,destinationId));
                }
                this.stationList=stationList;
            }
        }
        else if(StationSequence.size()==2)
        {
            // Two lines: go from the source to the interchange station (ID 10) on one line, then on to the destination on the other
            BeanInBetweenStation bean=StationSequence.get(0);
            String stationSeqList1=bean.getStationList();
            int i, progress;
            int progressSource = 0;
            int progressDestination = 0;
            String a[] = stationSeqList1.split("-");
            BeanInBetweenStation bean2=StationSequence.get(1);
            String b[] = bean2.getStationList().split("-");
            boolean isLine1=false;
            // Only the first array is searched for the source; if the source is not there, the
            // arrays are swapped so that a always holds the source's sequence and b the
            // destination's.
            for(i=1;i<a.length;i++)
            {
                progress=Integer.parseInt(a[i]);
                if(progress== sourceId)
                {
                    isLine1=true;
                    break;
                }
            }
            if(!isLine1)
            {
                String temp[]=b;
                b=a;
                a=temp;
            }
            int p1Interchange=0;
            for(i=1;i<a.length;i++) {

                progress=Integer.parseInt(a[i]);
                if(progress== sourceId) progressSource=i;
                if(progress==10) p1Interchange=i;
            }
            int p2Interchange=0;
            for(i=1;i<b.length;i++){
                progress=Integer.parseInt(b[i]);
                if(progress== destinationId) progressDestination=i;
                if(progress==10) p2Interchange=i;
            }

            // The first leg stops before the interchange index, and the second leg starts at it,
            // so station 10 appears once. For example, a = "x-1-2-10" with source 1 gives stations
            // 1 and 2, and b = "x-10-20-21" with destination 21 gives stations 10, 20 and 21.
            if(progressSource>p1Interchange) {
                for (i = progressSource; i > p1Interchange; i--) {

                    progress = Integer.parseInt(a[i]);
                    stationList.add(stationTable.getMetroStationDetailsByID("" + progress, sourceId, destinationId));
                }
            }
            else{
                for (i= progressSource;i<p1Interchange;i++) {

                    progress=Integer.parseInt(a[i]);
                    stationList.add(stationTable.getMetroStationDetailsByID(""+progress,sourceId,destinationId));
                }
            }

            if(progressDestination<p2Interchange) {
                for (i= p2Interchange;i>=progressDestination;i--) {

                    progress=Integer.parseInt(b[i]);
                    stationList.add(stationTable.getMetroStationDetailsByID(""+progress,sourceId,destinationId));
                }

            }
            else{
                for (i= p2Interchange;i<=progressDestination;i++) {

                    progress=Integer.parseInt(b[i]);
                    stationList.add(stationTable.getMetroStationDetailsByID(""+progress,sourceId,destinationId));
                }
            }

            this.stationList=stationList;
        }

        // One sequence means no change of line and two mean one change; the checks below reset
        // this to 0 when station 10 is the first or last stop.
        if(StationSequence.size()==1)
            ActivityRoute.tvChange.setText("0");
        else
            ActivityRoute.tvChange.setText("1");

        ActivityRoute.tvStation.setText(this.stationList.size()+"");

        // When station 10 is an end of the route, no change happens there, so the count drops to
        // 0. Only the side facing the route takes its colour from the neighbouring station. This
        // path reads index 1 or size()-2, so it expects at least two stations.
        if(this.stationList.get(0).getStationID().equalsIgnoreCase("10"))
        {
            this.stationList.get(0).setBottomLineColor(this.stationList.get(1).getTopLineColor());
            ActivityRoute.tvChange.setText("0");
        }
        else if( this.stationList.get(this.stationList.size()-1).getStationID().equalsIgnoreCase("10"))
        {

            this.stationList.get(this.stationList.size()-1).setTopLineColor( this.stationList.get(this.stationList.size()-2).getBottomLineColor());
            ActivityRoute.tvChange.setText("0");
        }
        else
            for(int i = 1;i< this.stationList.size()-1;i++)
            {
                if(this.stationList.get(i).getStationID().equalsIgnoreCase("10"))
                {
                    this.stationList.get(i).setTopLineColor(this.stationList.get(i-1).getBottomLineColor());
                    this.stationList.get(i).setBottomLineColor(this.stationList.get(i+1).getTopLineColor());
                }
            }

        // The adapter receives the list after the colour changes, so its rows show the adjusted
        // colours.
        adapter = new AdapterRouteStationList(this.stationList, getActivity());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rvRouteStation.setLayoutManager(mLayoutManager);
        rvRouteStation.setItemAnimator(new DefaultItemAnimator());
        rvRouteStation.setAdapter(adapter);

        return view;
    }
}
