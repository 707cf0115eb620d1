/*
 * Supplies station suggestions to an auto-complete field and shows each station's name in the
 * selected language. fullList holds what the dropdown currently shows, while mOriginalValues keeps
 * a copy of the starting list that every filter pass searches. The filter builds a matching list
 * on a worker thread, and publishResults puts it into fullList, which getCount, getItem and
 * getView then read.
 */
package com.valdelin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.valdelin.AppController;
import com.valdelin.R;
import com.valdelin.model.bean.BeanStation;

import java.util.ArrayList;
import java.util.List;

public class AdapterAutoComplete extends ArrayAdapter<BeanStation> implements Filterable {
    private ArrayList<BeanStation> fullList;
    private ArrayList<BeanStation> mOriginalValues; // Original Values
    private AdapterAutoComplete.ArrayFilter mFilter;

    /**
     * objects must be an ArrayList, or the cast throws ClassCastException. mOriginalValues is a
     * separate copy, so replacing fullList after a filter pass never shrinks the list that later
     * searches use.
     */
    public AdapterAutoComplete(Context context, int resource, int textViewResourceId, List<BeanStation> objects) {
        super(context, resource, textViewResourceId, objects);
        fullList = (ArrayList<BeanStation>) objects;
        mOriginalValues = new ArrayList<BeanStation>(fullList);
    }


    @Override
    public Filter getFilter() {
        // The filter is created on first use and reused after that.
        if (mFilter == null) {
            mFilter = new AdapterAutoComplete.ArrayFilter();
        }
        return mFilter;
    }

    /**
     * Together with getItem, this makes the dropdown read fullList rather than the list given to
     * the superclass.
     */
    @Override
    public int getCount() {
        return fullList.size();
    }

    @Override
    public BeanStation getItem(int position) {
        return fullList.get(position);
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        BeanStation station = getItem(pos);
        // Inflates a new row only when there is no recycled view to reuse.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.dropdown_view, parent, false);
        }
        TextView tv = view.findViewById(R.id.text1);

        tv.setText(AppController.getInstance().getLanguage().equalsIgnoreCase("en") ? station.getStationName() : station.getStationNameKannada());
        return view;
    }


    /**
     * <p>Keeps the stations whose English or Kannada name contains
     * the typed text, ignoring case.</p>
     */
    private class ArrayFilter extends Filter {
        /**
         * Guards the creation and copying of mOriginalValues.
         */
        private final Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            if (mOriginalValues == null) {
                synchronized (lock) {
                    mOriginalValues = new ArrayList<BeanStation>(fullList);
                }
            }

            // A null or empty query returns a copy of every original station, so clearing the
            // field lists all of them again.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<BeanStation> list;
                synchronized (lock) {
                    list = new ArrayList<BeanStation>(mOriginalValues);
                }
                results.values = list;
                results.count = list.size();
            } else {
                // Matching looks for the text anywhere in the name, not only at the start: the
                // query "ra" matches a name such as "Central".
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<BeanStation> values = mOriginalValues;
                int count = values.size();

                ArrayList<BeanStation> newValues = new ArrayList<BeanStation>(count);

                for (int i = 0; i < count; i++) {
                    BeanStation value = values.get(i);
                    String valueText = value.getStationName().toLowerCase();
                    String valueTextKan = value.getStationNameKannada().toLowerCase();

                    if (valueText.contains(prefixString) || valueTextKan.contains(prefixString)) {
                        newValues.add(value);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        /**
         * A picked suggestion fills the field with the station's name as the list shows it.
         */
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            BeanStation station = (BeanStation) resultValue;
            return AppController.getInstance().getLanguage().equalsIgnoreCase("en") ? station.getStationName() : station.getStationNameKannada();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //noinspection unchecked
            if (results.values != null) {
                fullList = (ArrayList<BeanStation>) results.values;
            } else {
                fullList = new ArrayList<BeanStation>();
            }
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
