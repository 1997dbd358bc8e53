/*
 * Sends the verification activity back through goBack whenever the dialog it is registered on is
 * dismissed, whatever caused the dismissal.
 */
package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

class ComplexTradeOrderVerificationDismissListener implements DialogInterface.OnDismissListener {

    final ComplexTradeOrderVerificationActivity activity;

    ComplexTradeOrderVerificationDismissListener(ComplexTradeOrderVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.goBack();
    }
}
