/*
 * Click handler for a button in EssenceTileButtonRow that opens bill pay for the activity given at
 * construction, through NavigationHelper2.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import android.view.View;

import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.navigation.NavigationHelper2;

class BillPayButtonListener implements View.OnClickListener {
    final EssenceTileButtonRow owner;
    final ActivityView activity;

    BillPayButtonListener(EssenceTileButtonRow owner, ActivityView activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the stored activity is passed on; the clicked view plays no part in where the user
        // goes.
        NavigationHelper2.openBillPay(activity);
    }
}
