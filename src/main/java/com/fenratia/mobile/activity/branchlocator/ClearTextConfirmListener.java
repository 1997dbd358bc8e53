package com.fenratia.mobile.activity.branchlocator;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView;

/**
 * Confirmed: the typed location is cleared and the search by device location starts.
 */
class ClearTextConfirmListener implements ActivityView.DialogListener {
    final BranchLocatorActivity activity;

    ClearTextConfirmListener(BranchLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogCancelled(DialogInterface dialog) {
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        activity.searchText.setText("");
        activity.requestLocationPermission();
    }
}
