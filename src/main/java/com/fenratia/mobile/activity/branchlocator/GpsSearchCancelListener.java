/*
 * Cancel button of the location search dialog: it ends the search and then dismisses the dialog
 * itself.
 */
package com.fenratia.mobile.activity.branchlocator;

import android.content.DialogInterface;

/**
 * Cancel of the location search dialog stops the location updates.
 */
class GpsSearchCancelListener implements DialogInterface.OnClickListener {
    final BranchLocatorActivity activity;

    GpsSearchCancelListener(BranchLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Setting locTimer to 0 makes a later GpsSearchRequest timeout result do nothing, because
        // that result acts only while locTimer is 1.
        activity.locTimer = 0;
        activity.cancelLocationSearch();
        dialog.dismiss();
    }
}
