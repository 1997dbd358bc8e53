package com.fenratia.mobile.activity.billpay.widget;

import android.view.View;

/**
 * OnClickListener for the filter section/button; notifies the filter click listener of the view
 */
class FilterButtonClickListener implements View.OnClickListener {
    /**
     * Set once. Clicks are forwarded to this view.
     */
    final StatusFilterView owner;

    FilterButtonClickListener(StatusFilterView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.notifyFilterClicked();
    }

}
