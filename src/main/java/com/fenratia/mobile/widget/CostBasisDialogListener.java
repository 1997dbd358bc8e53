package com.fenratia.mobile.widget;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView;

/**
 * Opens the cost basis selection screen each time the dialog is confirmed; cancelling the dialog does
 * nothing.
 */
class CostBasisDialogListener implements ActivityView.DialogListener {
    final CostBasisMethodWidget widget;

    CostBasisDialogListener(CostBasisMethodWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onDialogCancelled(DialogInterface dialog) {
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        widget.launchSelectionActivity();
    }
}
