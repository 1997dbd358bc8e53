/*
 * Click listener that routes each click to the activity's onDoNotPlaceClicked handler; it keeps
 * only the activity reference.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class OrderVerifyClickListener implements View.OnClickListener {
    final OrderVerificationActivity activity;

    OrderVerifyClickListener(OrderVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDoNotPlaceClicked();
    }
}
