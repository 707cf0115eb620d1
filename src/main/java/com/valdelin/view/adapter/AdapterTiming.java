/*
 * Binds a list of BeanTiming rows to a RecyclerView, one list_timing row per entry, and each row
 * shows only the time from getFromTime. The constructor keeps the list by reference rather than
 * copying it, so getItemCount and binding read its current contents; FragmentTiming passes in the
 * displayedTimings list that it clears and refills.
 */
package com.valdelin.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdelin.R;
import com.valdelin.model.bean.BeanTiming;

import java.util.ArrayList;

public class AdapterTiming extends RecyclerView.Adapter<AdapterTiming.MyViewHolder> {
    int selectedPosition=0;
    private ArrayList<BeanTiming> timingList;
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTime;
        public MyViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.list_timing_tv_time);
        }
    }

    public AdapterTiming(ArrayList<BeanTiming> timingList, Activity activity) {
        this.timingList=timingList;
        this.activity=activity;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The position runs from 0 to getItemCount()-1, so it always indexes inside timingList.
        final BeanTiming bean = timingList.get(position);

        holder.tvTime.setText(bean.getFromTime());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_timing, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return timingList.size();
    }

}
