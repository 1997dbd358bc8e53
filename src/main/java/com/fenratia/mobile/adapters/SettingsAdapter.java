/*
 * Lists checkbox preferences in map order, each row showing a switch, a title and a summary. Rows
 * are recycled through a view holder kept in each view's tag. Each position is found by turning
 * the map's values into an array, so position i is the i-th inserted preference.
 */
package com.fenratia.mobile.adapters;

import com.fenratia.mobile.R;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;


import java.util.LinkedHashMap;

/**
 * Adapter for displaying settings that are checkbox preferences
 */
public class SettingsAdapter extends BaseAdapter {

    private LinkedHashMap<String , CheckBoxPreference> preferences;
    private LayoutInflater inflater;

    public SettingsAdapter(Context context, LinkedHashMap<String, CheckBoxPreference> preferences) {
        this.preferences = preferences;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null map shows as an empty list.
        return preferences != null ? preferences.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Copies all values into a new array on every call just to reach index i. Order follows
        // insertion because the map is a LinkedHashMap.
        return preferences != null ? preferences.values().toArray()[i] : null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay with a preference when the map
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        SettingsViewHolder viewHolder;

        if(view == null) {
            view = inflater.inflate(R.layout.settings_item_layout, viewGroup, false);
            viewHolder = new SettingsViewHolder();
            viewHolder.checkBox = (SwitchCompat)view.findViewById(R.id.check_box);
            viewHolder.titleText = (TextView)view.findViewById(R.id.title);
            viewHolder.descriptionText = (TextView)view.findViewById(R.id.description);
            view.setTag(viewHolder);
        } else {
            viewHolder = (SettingsViewHolder) view.getTag();
        }

        CheckBoxPreference preference = (CheckBoxPreference)this.preferences.values().toArray()[i];
        // Only shows the stored checked state. Nothing in this adapter writes back when the switch
        // is toggled.
        viewHolder.checkBox.setChecked(preference.isChecked());
        viewHolder.titleText.setText(preference.getTitle());
        viewHolder.descriptionText.setText(preference.getSummary());

        return view;
    }

    private static class SettingsViewHolder {
        private SwitchCompat checkBox;
        private TextView titleText;
        private TextView descriptionText;
    }
}
