/*
 * Dismiss listener passed with the generic error dialog; dismissing it changes nothing, so the
 * edit form stays as it was.
 */
package com.fenratia.mobile.activity.billpay;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {

    final BillPayEditBillerFragment owner;

    DismissListener(BillPayEditBillerFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Do nothing
    }
}
