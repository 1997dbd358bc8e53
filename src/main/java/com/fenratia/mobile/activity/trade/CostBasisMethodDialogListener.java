package com.fenratia.mobile.activity.trade;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView;

/**
 * Listens for the cost basis method selection dialog to be cancelled or confirmed and starts the lot selection.
 */
class CostBasisMethodDialogListener implements ActivityView.DialogListener {

    /**
     * Cached reference to the activity.
     */
    final CostBasisMethodSelectionActivity activity;

    /**
     * Construct a dialog listener.
     * @param activity The activity.
     */
    CostBasisMethodDialogListener(final CostBasisMethodSelectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the lot selection when the method dialog is cancelled.
     *
     * @param dialog The dialog that was cancelled.
     */
    @Override
    public void onDialogCancelled(final DialogInterface dialog) {
        // The flag tells startLotSelection whether the method dialog is up. It is true on show and
        // false on dismissal.
        this.activity.startLotSelection(true);
    }

    /**
     * Starts the lot selection when the method dialog is confirmed.
     *
     * @param dialog The dialog that was confirmed.
     */
    @Override
    public void onDialogConfirmed(final DialogInterface dialog) {
        this.activity.startLotSelection(false);
    }
}
