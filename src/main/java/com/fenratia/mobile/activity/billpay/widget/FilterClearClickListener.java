package com.fenratia.mobile.activity.billpay.widget;

import android.view.View;

/**
 * OnClickListener for the clear button next to the filter options; notifies the filter cleared listener of the view
 */
class FilterClearClickListener implements View.OnClickListener {
    /**
     * Set once. Clicks are forwarded to this view.
     */
    final StatusFilterView owner;

    FilterClearClickListener(StatusFilterView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.notifyFilterCleared();
    }

}
