/*
 * Listens to the enable-GPS prompt of the branch locator. Confirming hands the activity to
 * NavigationHelper.confirmLocationSettings.
 */
package com.fenratia.mobile.activity.branchlocator;

import android.content.DialogInterface;

import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.navigation.NavigationHelper;

/**
 * Confirmed: the device's location settings open so that GPS can be turned on.
 */
class EnableGpsConfirmListener implements ActivityView.DialogListener {
    final BranchLocatorActivity activity;

    EnableGpsConfirmListener(BranchLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogCancelled(DialogInterface dialog) {
    }

    @Override
    public void onDialogConfirmed(DialogInterface dialog) {
        NavigationHelper.confirmLocationSettings(activity);
    }
}
