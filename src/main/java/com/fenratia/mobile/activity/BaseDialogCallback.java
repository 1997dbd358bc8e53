package com.fenratia.mobile.activity;

import android.content.DialogInterface;

/**
 * Dialog listener that forwards the positive and negative results to the owning activity.
 */
class BaseDialogCallback implements ActivityView.DialogListener {

    final String tag;
    final BaseDialogActivity baseActivity;

    BaseDialogCallback(BaseDialogActivity parent, String tag) {
        baseActivity = parent;
        this.tag = tag;
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        // Both callbacks dismiss the dialog before forwarding.
        dialog.dismiss();
        
        // redirect to positive
        baseActivity.onPositiveResult();
    }

    @Override
    public void onDialogCancelled(DialogInterface dialog) {
        dialog.dismiss();
        
        // redirect to negative
        baseActivity.onNegativeResult(tag);
    }
}
