/*
 * Submits the enrollment through the apply activity each time its view is clicked.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

class InitialApplyClickListener implements View.OnClickListener {
    final RdcInitialApplyActivity activity;

    InitialApplyClickListener(RdcInitialApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitEnrollment();
    }
}
