/*
 * Used when the lot load shows a service message: dismissing that dialog hides the progress the
 * load left running and finishes the activity.
 */
package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

class CostBasisLotSelectionRetryDismissListener implements DialogInterface.OnDismissListener {

    final CostBasisLotSelectionLoadTask task;

    CostBasisLotSelectionRetryDismissListener(CostBasisLotSelectionLoadTask task) {
        this.task = task;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        task.activity.hideProgress();
        task.activity.finish();
    }
}
