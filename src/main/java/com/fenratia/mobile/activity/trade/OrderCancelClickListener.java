/*
 * Button listener that passes every click to the activity's cancelVerification and keeps no state
 * of its own.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class OrderCancelClickListener implements View.OnClickListener {
    final OrderVerificationActivity activity;

    OrderCancelClickListener(OrderVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cancelVerification();
    }
}
