/*
 * Lists stations in a RecyclerView with a line-color strip, filters them by name and opens a
 * station's details when a row is tapped. The filter builds a matching list from stationList, and
 * publishResults installs it as filteredStationList. Binding, count, item and id lookups all read
 * filteredStationList, so positions refer to the filtered list.
 */
package com.valdelin.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelin.AppController;
import com.valdelin.R;
import com.valdelin.model.bean.BeanStation;
import com.valdelin.view.activity.ActivityStationDetails;

import java.util.ArrayList;

/**
 * stationList holds every station and filteredStationList is what is shown. Both start as the
 * same list.
 */
public class AdapterStationList extends RecyclerView.Adapter<AdapterStationList.MyViewHolder> implements Filterable {
    private ArrayList<BeanStation> stationList, filteredStationList;
    /**
     * Recorded in the constructor; getItemCount uses the filtered list's size instead.
     */
    int listSize = 0;
    private ItemFilter mFilter = new ItemFilter();
    AppCompatActivity activity;

    public AdapterStationList(ArrayList<BeanStation> stationList, AppCompatActivity activity) {
        this.stationList = stationList;
        this.filteredStationList = stationList;
        this.activity = activity;
        listSize = stationList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStationName, tvColor;
        public LinearLayout llMain;

        public MyViewHolder(View view) {
            super(view);
            tvStationName = view.findViewById(R.id.list_station_name);
            tvColor = view.findViewById(R.id.list_station_color);
            llMain = view.findViewById(R.id.list_station_main);
        }
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final BeanStation beanStation = filteredStationList.get(position);

        // Line ID "1" gets the purple strip, and any other value gets green.
        holder.tvColor.setBackgroundColor(beanStation.getLineID().equalsIgnoreCase("1") ? activity.getResources().getColor(R.color.line_purple) : activity.getResources().getColor(R.color.line_green));
        holder.tvStationName.setText(AppController.getInstance().getLanguage().equalsIgnoreCase("en") ? beanStation.getStationName() : beanStation.getStationNameKannada());
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ActivityStationDetails.class);
                // Passes the station bound to this row, not a fresh lookup by position.
                intent.putExtra("station", beanStation);
                activity.startActivity(intent);
            }
        });
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_station, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // constraint must not be null, since toString is called on it directly.
            String filterString = constraint.toString().toLowerCase();
            // This runs on a worker thread: the shown list stays as it is until publishResults.
            ArrayList<BeanStation> filteredList;

            if (filterString.isEmpty()) {
                // An empty query reuses stationList itself, so every station is shown again.
                filteredList = stationList;


            } else {
                filteredList = new ArrayList<>();
                for (BeanStation row : stationList) {

                    // match against the English or Kannada station name
                    if (row.getStationName().toLowerCase().contains(filterString) || row.getStationNameKannada().toLowerCase().contains(filterString)) {
                        filteredList.add(row);
                    }
                }
            }


            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; the whole list is replaced and redrawn in one step.
            filteredStationList = (ArrayList<BeanStation>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * The position is a position in the filtered list, not in stationList.
     */
    public Object getItem(int position) {
        return filteredStationList.get(position);
    }

    @Override
    public int getItemCount() {
        return filteredStationList.size();
    }

    @Override
    public long getItemId(int position) {
        // Station IDs must be numeric strings, or parseLong throws NumberFormatException; for
        // example, ID "12" gives item id 12.
        return Long.parseLong(filteredStationList.get(position).getStationID());
    }

}
