/*
 * Turns streaming on or off in the watchlists fragment whenever the toggle changes.
 */
package com.fenratia.mobile.activity.customer;

import android.widget.CompoundButton;

class WatchlistCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final WatchlistsFragment fragment;

    WatchlistCheckedChangeListener(WatchlistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the state from the button itself, which holds the same value as the isChecked
        // argument.
        this.fragment.setStreamingEnabled(buttonView.isChecked());
    }
}
