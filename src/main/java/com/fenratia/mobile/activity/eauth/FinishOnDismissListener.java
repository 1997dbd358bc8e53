/*
 * Dismiss callback for showMessageAndFinish's alert: closing the dialog finishes whatever activity
 * currently hosts the wire approval fragment.
 */
package com.fenratia.mobile.activity.eauth;

import android.content.DialogInterface;

class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    final WireApprovalFragment fragment;
    
    FinishOnDismissListener(WireApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.getActivity().finish();
    }   
}
