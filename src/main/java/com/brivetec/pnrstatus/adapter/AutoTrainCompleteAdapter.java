/*
 * Backs an auto-complete text field with a list of strings and narrows it to the entries that
 * contain what the user typed. The constructor keeps the given list as the visible list and stores
 * a separate copy as the full set. Each query makes ArrayFilter build a new list from that copy,
 * and publishResults swaps it in as the visible list. getCount and getItem read only the visible
 * list, so the drop-down shows whatever filter result was published last.
 */
package com.brivetec.pnrstatus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;

/**
 * A string adapter whose filter keeps the items that contain the typed text, ignoring case.
 */
public class AutoTrainCompleteAdapter extends ArrayAdapter<String> implements
        Filterable {

    /**
     * Visible entries. This starts as the caller's list and each published filter result replaces
     * it whole.
     */
    private ArrayList<String> filteredList;
    /**
     * Full set of entries that every query searches. Filtering only reads it and never changes it.
     */
    private ArrayList<String> mOriginalValues;
    private ArrayFilter mFilter;

    @Override
    public int getCount() {
        // Counts the currently filtered entries, not the full set.
        return filteredList.size();
    }

    @Override
    public String getItem(int position) {
        return filteredList.get(position);
    }

    public AutoTrainCompleteAdapter(Context context, int resource,
                                    int textViewResourceId, ArrayList<String> customDataList) {
        super(context, resource, textViewResourceId, customDataList);
        filteredList = customDataList;
        // Copied so that later swaps of filteredList leave the searchable set unchanged.
        mOriginalValues = new ArrayList<>(customDataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }

    @Override
    public Filter getFilter() {
        // Created once and then reused, so all queries share one filter and its lock.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    private class ArrayFilter extends Filter {

        private final Object lock = new Object();

        /**
         * Filter calls this off the UI thread and passes its result to publishResults on the UI
         * thread. It builds new lists and leaves the full set as it is.
         */
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            if (mOriginalValues == null) {
                synchronized (lock) {
                    mOriginalValues = new ArrayList<String>(filteredList);
                }
            }

            // A null or empty query returns a copy of every entry, so clearing the text shows the
            // whole list again.
            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    ArrayList<String> list = new ArrayList<>(mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                // Matching is a lowercase substring test, not a prefix test. Typing "EXP" keeps
                // "Rajdhani Express" because "exp" occurs inside "rajdhani express".
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<String> values = mOriginalValues;
                int count = values.size();

                ArrayList<String> newValues = new ArrayList<String>(count);

                for (int i = 0; i < count; i++) {
                    String item = values.get(i);
                    if (item.toLowerCase().contains(prefixString)) {
                        newValues.add(item);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {

            if (results.values != null) {
                // This is the list built in performFiltering. If it is null, an empty list is used
                // instead, so getCount never reads null.
                filteredList = (ArrayList<String>) results.values;
            } else {
                filteredList = new ArrayList<String>();
            }
            // With no matches the list view is told its data is invalid rather than changed.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
