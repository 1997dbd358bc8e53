/*
 * Routes any click on its view to the lot selection activity's onUpdateClicked handler; it keeps
 * no state beyond the activity reference.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

class CostBasisLotSelectionClickListener implements View.OnClickListener {

    final CostBasisLotSelectionActivity activity;

    CostBasisLotSelectionClickListener(CostBasisLotSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onUpdateClicked();
    }
}
