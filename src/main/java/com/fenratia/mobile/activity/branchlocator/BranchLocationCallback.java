/*
 * Stores a device location that was found into BranchLocatorActivity and reruns the branch search
 * from it.
 */
package com.fenratia.mobile.activity.branchlocator;

import android.location.Location;

/**
 * A device location was found: the search runs from it.
 */
class BranchLocationCallback extends BranchLocationFinder.LocationCallback {
    final BranchLocatorActivity activity;

    BranchLocationCallback(BranchLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationFound(Location location) {
        // Setting locTimer to 0 makes a later GpsSearchRequest timeout result do nothing, because
        // that result acts only while locTimer is 1.
        activity.locTimer = 0;
        activity.removeDialog(BranchLocatorActivity.DIALOG_LOCATION_CLEAR);
        activity.latitude = location.getLatitude();
        activity.longitude = location.getLongitude();
        activity.hasSearchResult = true;
        activity.reloadBranches();
    }
}
