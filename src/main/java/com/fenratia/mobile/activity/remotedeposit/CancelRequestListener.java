/*
 * When the loading dialog is cancelled, this listener cancels the enrollment activity's pending
 * enrollment request, if there is one.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.content.DialogInterface;

/**
 * <p/>
 * Handles cancellations on the submitting dialog.
 */
class CancelRequestListener implements DialogInterface.OnCancelListener
{
    final EnrollmentActivity activity;

    CancelRequestListener(EnrollmentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface)
    {
        // Null until submitRequest has run; in that case cancelling the dialog does nothing.
        if(activity.pendingRequest != null)
        {
            activity.pendingRequest.cancel();
        }
    }
}
