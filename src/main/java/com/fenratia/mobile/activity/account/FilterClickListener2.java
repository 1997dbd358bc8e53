/*
 * Click handler that asks the transaction filters activity to start its symbol lookup.
 */
package com.fenratia.mobile.activity.account;

import android.view.View;

class FilterClickListener2 implements View.OnClickListener {
    final TransactionFiltersActivity activity;

    FilterClickListener2(final TransactionFiltersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.launchSymbolLookup();
    }
}
