/*
 * When the dialog is dismissed, finishes the verification activity with RESULT_CANCELED and a
 * reply whose success extra is false, so the caller receives the unsuccessful flag.
 */
package com.fenratia.mobile.activity.trade;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class VerificationDismissListener implements DialogInterface.OnDismissListener {
    final OrderVerificationActivity activity;
    
    VerificationDismissListener(OrderVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intent reply = new Intent();
        reply.putExtra("INTENTKEY_REPLY_SUCESSFUL", false);
        activity.setResult(Activity.RESULT_CANCELED, reply);
        activity.finish();
    }
}
