/*
 * Forwards any click on its view to the details activity, which opens the file dialog whose button
 * choices the dialog click listeners handle.
 */
package com.fenratia.mobile.activity.billpay;

import android.view.View;

class EBillSecondActionClickListener implements View.OnClickListener {
    private final BillPayEBillDetailsActivity activity;

    EBillSecondActionClickListener(final BillPayEBillDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.showFileDialog();
    }
}
