/*
 * On click, opens the filter activity's managed dialog with id 9; ToDateClickListener uses id 10
 * for the other date.
 */
package com.fenratia.mobile.activity.billpay;

import android.view.View;

class FromDateClickListener implements View.OnClickListener {
    final BillStatusFilterActivity activity;

    FromDateClickListener(final BillStatusFilterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(final View v) {
        activity.showDialog(9);
    }
}
