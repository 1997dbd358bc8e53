/*
 * Dismiss callback for showError's alert: closing the dialog calls the fragment's onFlowClosed,
 * which closes through the host presenter.
 */
package com.fenratia.mobile.activity.eauth;

import android.content.DialogInterface;

class ParentDismissListener implements DialogInterface.OnDismissListener {
    final WireApprovalFragment fragment;
    
    ParentDismissListener(WireApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.onFlowClosed();
    }   
}
