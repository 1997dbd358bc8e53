/*
 * Forwards each click on its view to the fragment's onBackCaptureClicked handler, keeping no state
 * beyond that fragment.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

class BackCaptureClickListener implements View.OnClickListener {
    final RdcDepositFragment fragment;

    BackCaptureClickListener(RdcDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBackCaptureClicked();
    }
}
