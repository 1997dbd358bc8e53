/*
 * Forwards every click on the view it is attached to into the verification activity's
 * confirmDoNotPlace, keeping only the activity reference.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class ComplexTradeOrderVerificationClickListener implements View.OnClickListener {

    final ComplexTradeOrderVerificationActivity activity;

    ComplexTradeOrderVerificationClickListener(ComplexTradeOrderVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDoNotPlace();
    }
}
