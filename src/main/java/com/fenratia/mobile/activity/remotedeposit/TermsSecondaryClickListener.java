/*
 * A tap on the submit button sends the accepted terms, and the activity's submitTerms handles the
 * request and its dialogs.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

/**
 * <p/>
 * Handles taps on the submit terms button.
 */
class TermsSecondaryClickListener implements View.OnClickListener
{
    final RdcTermsAndConditionsActivity activity;

    TermsSecondaryClickListener(RdcTermsAndConditionsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.submitTerms();
    }
}
