/*
 * Opens the capture review screen for the front side of the deposit item that the details activity
 * holds. The item's status and client id are passed as intent extras.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.content.Intent;
import android.view.View;

class DepositStatusFrontClickListener implements View.OnClickListener {
    final RdcDepositStatusDetailsActivity activity;

    DepositStatusFrontClickListener(RdcDepositStatusDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RdcCaptureReviewActivity.class);
        intent.putExtra("INTENTKEY_DEPOSITITEMSTATUS", activity.depositStatus);
        intent.putExtra("INTENTKEY_CLIENTID", activity.clientId);
        // FRONT is the only value that sets this listener apart from the back listener.
        intent.putExtra("INTENTKEY_FACE", RdcCaptureReviewActivity.CaptureSide.FRONT);
        activity.startActivity(intent);
    }
}
