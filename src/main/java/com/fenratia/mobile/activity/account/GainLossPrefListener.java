/*
 * Watches the fragment's preference store and, when the show-total key changes, passes the new
 * value to setTotalGainLossShown, which stores it and updates every section.
 */
package com.fenratia.mobile.activity.account;

import android.content.SharedPreferences;

/**
 * Applies changes of the total gain/loss preference to the fragment.
 */
class GainLossPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final CostBasisPositionsFragment fragment;

    GainLossPrefListener(CostBasisPositionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Must equal the fragment's private show-total key; changes to other keys are ignored.
        if ("show_total_gain_loss".equals(key)) {
            fragment.setTotalGainLossShown(sharedPreferences.getBoolean(key, false));
        }
    }
}
