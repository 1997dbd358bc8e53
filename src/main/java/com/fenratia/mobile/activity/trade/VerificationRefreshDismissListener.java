/*
 * Ties a dialog's dismissal to the activity's cancelVerification, so closing the dialog in any way
 * cancels the verification.
 */
package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

class VerificationRefreshDismissListener implements DialogInterface.OnDismissListener {
    final OrderVerificationActivity activity;

    VerificationRefreshDismissListener(OrderVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.cancelVerification();
    }
}
