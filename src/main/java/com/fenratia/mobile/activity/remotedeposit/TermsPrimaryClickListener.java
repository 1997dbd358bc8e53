/*
 * A tap on the cancel button cancels the terms flow and closes the screen, all through the
 * activity's cancelAndFinish.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

/**
 * <p/>
 * Handles taps on the cancel button.
 */
class TermsPrimaryClickListener implements View.OnClickListener
{
    final RdcTermsAndConditionsActivity activity;

    TermsPrimaryClickListener(RdcTermsAndConditionsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.cancelAndFinish();
    }
}
