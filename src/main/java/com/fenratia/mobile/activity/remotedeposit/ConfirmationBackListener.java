/*
 * Forwards each click to finishWithSuccess on the RdcDepositConfirmationActivity given at
 * construction; the clicked view is ignored.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

class ConfirmationBackListener implements View.OnClickListener
{
    final RdcDepositConfirmationActivity activity;

    ConfirmationBackListener(RdcDepositConfirmationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finishWithSuccess();
    }
}
