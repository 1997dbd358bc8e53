/*
 * Forwards each click to finishWithStatus on the RdcDepositConfirmationActivity given at
 * construction, ignoring which view was clicked.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

class ConfirmationCloseListener implements View.OnClickListener
{
    final RdcDepositConfirmationActivity activity;

    ConfirmationCloseListener(RdcDepositConfirmationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finishWithStatus();
    }
}
