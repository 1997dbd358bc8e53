/*
 * Forwards each click on its view to the fragment's onFrontCaptureClicked handler, keeping no
 * state beyond that fragment.
 */
package com.fenratia.mobile.activity.remotedeposit;

import android.view.View;

class FrontCaptureClickListener implements View.OnClickListener {
    final RdcDepositFragment fragment;

    FrontCaptureClickListener(RdcDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onFrontCaptureClicked();
    }
}
