package com.fenratia.mobile.activity.remotedeposit;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * <p/>
 * Finishes the capture activity as cancelled when a dialog is dismissed.
 */
class CaptureDismissListener implements DialogInterface.OnDismissListener
{
    final RdcCaptureActivity activity;

    CaptureDismissListener(RdcCaptureActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Any dismissal, whatever closed the dialog, returns RESULT_CANCELED and finishes capture.
     */
    @Override
    public void onDismiss(DialogInterface dialog)
    {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
