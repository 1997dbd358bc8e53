/*
 * Click handler tied to one cost-basis lot and the view showing it; a click asks the selection
 * activity to fill that lot's quantity automatically, then refreshes the screen.
 */
package com.fenratia.mobile.activity.trade;

import android.view.View;

import com.fenratia.mobile.trade.costbasis.model.CostBasisLot;

class CostBasisLotSelectionAffirmClickListener implements View.OnClickListener {

    final CostBasisLotSelectionActivity activity;
    final CostBasisLot choice;
    final View view;

    CostBasisLotSelectionAffirmClickListener(CostBasisLotSelectionActivity activity, CostBasisLot choice,
            View view) {
        this.activity = activity;
        this.choice = choice;
        this.view = view;
    }

    @Override
    public void onClick(View button) {
        // A lot that is already fully matched is left untouched, so repeated clicks do not refill
        // it.
        if (!activity.isFullyMatched(choice)) {
            activity.autoMatchQuantity(choice, view);
            activity.refreshState();
        }
    }
}
