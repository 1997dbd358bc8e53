/*
 * Confirming the reload dialog clears the current deposit for the menu item stored on the
 * activity.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView;

class ReloadDialogListener implements ActivityView.DialogListener
{
    final RdcDepositBaseActivity activity;

    ReloadDialogListener(RdcDepositBaseActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Cancelling takes no action, so the deposit and pendingMenuItem stay as they were.
     */
    @Override
    public void onDialogCancelled(DialogInterface dialog)
    {
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog)
    {
        activity.clearDeposit(activity.pendingMenuItem);
    }
}
