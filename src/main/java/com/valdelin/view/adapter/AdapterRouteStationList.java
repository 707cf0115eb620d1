/*
 * Shows the stations of a route as a numbered vertical list and opens a station's details when a
 * row is tapped. Each BeanStation already carries its connector-line colors, their visibility and
 * its icon, so binding only copies those values onto the row's views. A row's number is its
 * position plus one.
 */
package com.valdelin.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdelin.AppController;
import com.valdelin.R;
import com.valdelin.model.bean.BeanStation;
import com.valdelin.view.activity.ActivityStationDetails;

import java.util.ArrayList;

public class AdapterRouteStationList extends RecyclerView.Adapter<AdapterRouteStationList.MyViewHolder> {
    private ArrayList<BeanStation> routeStationList;
    /**
     * Set once in the constructor; getItemCount reads the list's current size instead.
     */
    int listSize = 0;
    Activity activity;

    public AdapterRouteStationList(ArrayList<BeanStation> stationList, Activity activity) {
        this.routeStationList = stationList;
        this.activity = activity;
        listSize = stationList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStationName, tvStationNumber;
        public ImageView imgIcon;
        public View viewLineTop, viewLineBottom;
        public LinearLayout llMain;

        public MyViewHolder(View view) {
            super(view);
            tvStationName = view.findViewById(R.id.list_route_station_name);
            tvStationNumber = view.findViewById(R.id.list_route_station_number);
            imgIcon = view.findViewById(R.id.list_route_img_icon);
            viewLineTop = view.findViewById(R.id.list_route_line_top);
            viewLineBottom = view.findViewById(R.id.list_route_line_bottom);
            llMain = view.findViewById(R.id.list_route_ll_main);
        }
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final BeanStation beanStation = routeStationList.get(position);

        // The top and bottom line views draw the connector between stations, and each station
        // supplies its own colors and visibility for them.
        holder.viewLineTop.setBackgroundColor(beanStation.getTopLineColor());
        holder.viewLineBottom.setBackgroundColor(beanStation.getBottomLineColor());
        holder.viewLineTop.setVisibility(beanStation.getTopVisibility());
        holder.viewLineBottom.setVisibility(beanStation.getBottomVisibility());

        holder.imgIcon.setImageResource(beanStation.getImgResIcon());
        holder.tvStationName.setText(AppController.getInstance().getLanguage().equalsIgnoreCase("en") ? beanStation.getStationName() : beanStation.getStationNameKannada());
        // Numbering starts at 1, so the first row shows "1".
        holder.tvStationNumber.setText((position + 1) + "");
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The station is looked up again in the list at tap time, using the position
                // captured when the row was bound.
                Intent intent = new Intent(activity, ActivityStationDetails.class);
                // BeanStation is Serializable. The "station" key must match
                // what ActivityStationDetails reads, as in AdapterStationList.
                intent.putExtra("station", routeStationList.get(position));
                activity.startActivity(intent);
            }
        });
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates list_route_station without attaching it, since RecyclerView adds the row
        // itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_route_station, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return routeStationList.size();
    }
}
