/*
 * Click handler that asks the filters activity to show dialog id 0; the end-date handler uses id
 * 1.
 */
package com.fenratia.mobile.activity.account;

import android.view.View;

class ShowStartDateDialogClickListener implements View.OnClickListener {
    final TransactionFiltersActivity activity;

    ShowStartDateDialogClickListener(final TransactionFiltersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.showDialog(0);
    }
}
