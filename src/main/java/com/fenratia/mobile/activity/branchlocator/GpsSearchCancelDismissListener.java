package com.fenratia.mobile.activity.branchlocator;

import android.content.DialogInterface;

/**
 * Back on the location search dialog stops the location updates.
 */
class GpsSearchCancelDismissListener implements DialogInterface.OnCancelListener {
    final BranchLocatorActivity activity;

    GpsSearchCancelDismissListener(BranchLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.locTimer = 0;
        activity.cancelLocationSearch();
    }
}
