/*
 * Click listener that forwards each click to the activity's submitOrder and holds only the
 * activity reference.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class OrderSubmitClickListener implements View.OnClickListener {
    final OrderVerificationActivity activity;

    OrderSubmitClickListener(OrderVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitOrder();
    }
}
