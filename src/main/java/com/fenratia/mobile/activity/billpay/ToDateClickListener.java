/*
 * On click, opens the filter activity's managed dialog with id 10; FromDateClickListener uses id 9
 * for the other date.
 */
package com.fenratia.mobile.activity.billpay;

import android.view.View;

class ToDateClickListener implements View.OnClickListener {
    final BillStatusFilterActivity activity;

    ToDateClickListener(final BillStatusFilterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(final View v) {
        activity.showDialog(10);
    }
}
