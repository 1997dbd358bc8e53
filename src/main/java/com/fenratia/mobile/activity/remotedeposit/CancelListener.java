/*
 * When the submitting dialog is cancelled, this listener cancels the terms activity's in-flight
 * submit request, if there is one.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.content.DialogInterface;

/**
 * <p/>
 * Handles cancellations on the submitting dialog.
 */
class CancelListener implements DialogInterface.OnCancelListener
{
    final RdcTermsAndConditionsActivity activity;

    CancelListener(RdcTermsAndConditionsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface)
    {
        // A null submitter means there is nothing to cancel, so cancelling the dialog then does
        // nothing.
        if(activity.submitter != null)
        {
            activity.submitter.cancel();
        }
    }
}
