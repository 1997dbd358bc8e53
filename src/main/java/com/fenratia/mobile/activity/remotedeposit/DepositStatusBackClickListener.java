/*
 * Opens the capture review screen for the back side of the deposit item that the details activity
 * holds. The item's status and client id are passed as intent extras.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.content.Intent;
import android.view.View;

class DepositStatusBackClickListener implements View.OnClickListener {
    final RdcDepositStatusDetailsActivity activity;

    DepositStatusBackClickListener(RdcDepositStatusDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RdcCaptureReviewActivity.class);
        intent.putExtra("INTENTKEY_DEPOSITITEMSTATUS", activity.depositStatus);
        intent.putExtra("INTENTKEY_CLIENTID", activity.clientId);
        // The face extra picks which side the review screen shows, and this is the only extra that
        // differs from the front listener.
        intent.putExtra("INTENTKEY_FACE", RdcCaptureReviewActivity.CaptureSide.BACK);
        activity.startActivity(intent);
    }
}
