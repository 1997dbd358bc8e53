/*
 * Click handler that asks the filters activity to show dialog id 1; the start-date handler uses id
 * 0.
 */
package com.fenratia.mobile.activity.account;

import android.view.View;

class ShowEndDateDialogClickListener implements View.OnClickListener {
    final TransactionFiltersActivity activity;

    ShowEndDateDialogClickListener(final TransactionFiltersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.showDialog(1);
    }
}
