/*
 * Forwards any click on the view it is attached to to the details activity's onPayClicked; it
 * holds no state of its own.
 */
package com.fenratia.mobile.activity.billpay;

import android.view.View;

class EBillActionClickListener implements View.OnClickListener {
    private final BillPayEBillDetailsActivity activity;

    EBillActionClickListener(final BillPayEBillDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.onPayClicked();
    }
}
