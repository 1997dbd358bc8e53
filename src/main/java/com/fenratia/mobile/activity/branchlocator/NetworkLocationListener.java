/*
 * Listens to the network provider. Each fix is fed into BranchLocationFinder.updateLocation, and
 * then the finder's lastLocation, not the raw fix, goes to the callback.
 */
package com.fenratia.mobile.activity.branchlocator;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Fixes from the network provider: the better one is kept and reported to the finder's callback.
 */
class NetworkLocationListener implements LocationListener {
    final BranchLocationFinder finder;

    NetworkLocationListener(BranchLocationFinder finder) {
        this.finder = finder;
    }

    @Override
    public void onLocationChanged(Location location) {
        finder.updateLocation(location);
        // updateLocation may keep an earlier fix, so the callback can receive the same location
        // again. Nothing is reported while no callback is set or no location has been kept.
        if (finder.callback != null && finder.lastLocation != null) {
            finder.callback.onLocationFound(finder.lastLocation);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
