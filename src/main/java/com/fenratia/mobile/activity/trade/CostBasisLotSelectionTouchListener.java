/*
 * Touch listener for one lot's input. It consumes the finger-up event when the lot is already
 * fully matched, which stops the view's default release handling; every other event passes
 * through.
 */
package com.fenratia.mobile.activity.trade;

import android.view.MotionEvent;
import android.view.View;

import com.fenratia.mobile.trade.costbasis.model.CostBasisLot;

class CostBasisLotSelectionTouchListener implements View.OnTouchListener {

    final CostBasisLotSelectionActivity activity;
    final CostBasisLot choice;

    CostBasisLotSelectionTouchListener(CostBasisLotSelectionActivity activity, CostBasisLot choice) {
        this.activity = activity;
        this.choice = choice;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {

            if (activity.isFullyMatched(choice)) {

                return true;

            } else {

                // Returning false lets the view handle the event itself.
                return false;
            }
        }
        return false;
    }
}
