// Stand-in for cwac-sacklist's SackOfViewsAdapter (com.commonsware.cwac.sacklist.SackOfViewsAdapter): a ListAdapter
// over a fixed list of views, each row its own view type, no row enabled.
package com.commonsware.cwac.sacklist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SackOfViewsAdapter extends BaseAdapter {

    private final List<View> views;

    public SackOfViewsAdapter(List<View> views) {
        this.views = new ArrayList<View>(views);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object getItem(int position) {
        return views.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return views.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    /**
     * A null entry is returned as it is here; cwac's adapter instead builds that row with newView
     * and stores it.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return views.get(position);
    }
}
