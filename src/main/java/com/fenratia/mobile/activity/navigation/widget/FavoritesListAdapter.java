package com.fenratia.mobile.activity.navigation.widget;

import android.app.Activity;

import com.fenratia.mobile.widget.SectionedAdapter;

/**
 * Provides a SectionedListAdapter for displaying a sectioned list.
 */
public class FavoritesListAdapter extends SectionedAdapter {


    /**
     * All list behaviour comes from SectionedListAdapter; this constructor only passes the
     * activity on.
     */
    public FavoritesListAdapter(Activity context) {
        super(context);
    }

}
