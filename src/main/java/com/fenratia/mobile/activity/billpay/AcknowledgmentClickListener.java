/*
 * Forwards every click on the view it is attached to to
 * BillPayAcknowledgmentActivity.openStatusTab; which view was clicked is ignored.
 */
package com.fenratia.mobile.activity.billpay;

import android.view.View;

class AcknowledgmentClickListener implements View.OnClickListener {
    private final BillPayAcknowledgmentActivity acknowledgmentActivity;

    AcknowledgmentClickListener(BillPayAcknowledgmentActivity acknowledgmentActivity) {
        this.acknowledgmentActivity = acknowledgmentActivity;
    }

    @Override
    public void onClick(View v) {
        this.acknowledgmentActivity.openStatusTab();
    }
}
