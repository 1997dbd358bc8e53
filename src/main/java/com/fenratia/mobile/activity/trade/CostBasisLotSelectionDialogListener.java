/*
 * Reacts to the lot selection activity's dialog: confirming hands the lots back through
 * returnLotsToCaller, while cancelling does nothing and leaves the activity as it was.
 */
package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView;

class CostBasisLotSelectionDialogListener implements ActivityView.DialogListener {

    final CostBasisLotSelectionActivity activity;

    CostBasisLotSelectionDialogListener(CostBasisLotSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogCancelled(DialogInterface dialog) {
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        activity.returnLotsToCaller();
    }
}
