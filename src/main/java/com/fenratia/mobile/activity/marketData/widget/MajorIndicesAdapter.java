/*
 * Builds a sectioned list of major market indices. Each addSection call wraps one market's quotes
 * in a MajorIndicesSectionAdapter and appends it after the sections already present. clear and
 * addSection both refresh the list afterwards, so callers clear first and then add markets in
 * display order.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.activity.marketData.MajorIndicesActivity;
import com.fenratia.mobile.quote.model.RegionInfo;
import com.fenratia.mobile.widget.SectionedAdapter;

public class MajorIndicesAdapter extends SectionedAdapter {
    public MajorIndicesAdapter(MajorIndicesActivity activity) {
        super(activity);
        this.activity = activity;
    }


    public static final int VIEW_TYPE_HEADER = 2;
    public static final int VIEW_TYPE_ROW = 3;
    public static final int VIEW_TYPE_FOOTER = 4;

    MajorIndicesActivity activity;

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * Both getItemCount and the countItems override resolve to the base class count. getItemCount
     * calls super directly, so the override does not loop back into itself.
     */
    public int getItemCount() {
        return super.countItems();
    }

    @Override
    public int countItems() {
        return getItemCount();
    }

    /**
     * clears the list
     */
    public void clear() {
        clearSections();
        this.notifyDataSetChanged();
    }

    /**
     * adds a section with the indices of one market
     */
    public void addSection(String marketName, RegionInfo[] indices) {
        addMajorIndicesSection(marketName, indices);
        this.notifyDataSetChanged();
    }

    protected void addMajorIndicesSection(String marketName, RegionInfo[] regions) {
        MajorIndicesSectionAdapter adapter = new MajorIndicesSectionAdapter(this.activity, marketName, regions);
        addSection(adapter);
    }

}
