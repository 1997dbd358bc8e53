package com.fenratia.mobile.activity.branchlocator;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * <b>File</b>: com.fenratia.mobile.activity.branchlocator.BranchLocationFinder.java
 * Uses GPS/network location for coordinates
 * 
 * 
 */
public class BranchLocationFinder
{
    // Values for determining if a new location is "most accurate"
    private static final int STALE_THRESHOLD_MS = 120000;

    public static abstract class LocationCallback
    {
        public abstract void onLocationFound(Location location);
    }

    boolean gpsEnabled = false;
    LocationManager locationManager;
    boolean networkEnabled = false;

    /**
     * Best location received so far.
     */
    Location lastLocation;

    LocationCallback callback;

    public BranchLocationFinder()
    {
    }

    /**
     * The listeners are created once per finder, so stopUpdates removes the same instances that
     * were registered.
     */
    LocationListener gpsListener = new GpsLocationListener(this);
    LocationListener networkListener = new NetworkLocationListener(this);

    /**
     * Start monitoring for location changes
     */
    public boolean startUpdates(Context context, LocationCallback locationCallback)
    {
        boolean requestedUpdates;

        requestedUpdates = false;

        this.callback = locationCallback;

        // The manager is looked up on the first start and reused on later calls.
        if (locationManager == null)
        {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        try
        {
            // If the check throws, the flag keeps its previous value, so on the first start that
            // provider counts as disabled.
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        catch (Exception ex)
        {
        }

        try
        {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        catch (Exception ex)
        {
        }

        // When neither provider is enabled, nothing is registered and false is returned.
        if (gpsEnabled || networkEnabled)
        {
            // Set to 0, meaning no filtering of location changes based on time or distance.
            if (gpsEnabled)
            {
                // Listener updates are delivered on the calling thread's Looper, so this must be
                // called from a Looper thread.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
            }
            if (networkEnabled)
            {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);
            }
            requestedUpdates = true;
        }

        return requestedUpdates;
    }

    /**
     * Call only after startUpdates, which sets locationManager.
     */
    public void stopUpdates()
    {
        // Stop location updates
        locationManager.removeUpdates(gpsListener);
        locationManager.removeUpdates(networkListener);
    }

    /**
     * Null fixes are ignored, and lastLocation changes only when isBetterLocation accepts the new
     * fix.
     */
    final void updateLocation(Location location)
    {
        if (location != null)
        {
            if (isBetterLocation(location, this.lastLocation))
            {
                this.lastLocation = location;
            }
        }
    }

    /**
     * Determines if new location is better than the old; picks most accurate
     * location. Any location is better than none.
     */
    protected boolean isBetterLocation(Location location, Location currentBestLocation)
    {
        // With no current best, any fix is accepted.
        boolean isBetterLocation = true;

        if (currentBestLocation != null)
        {
            // Example: with the 120000 ms threshold, a fix 150 s newer wins outright and one 150 s
            // older loses outright.
            long timeDelta = location.getTime() - currentBestLocation.getTime();

            boolean isSignificantlyNewer = timeDelta > STALE_THRESHOLD_MS;
            boolean isSignificantlyOlder = timeDelta < -STALE_THRESHOLD_MS;
            boolean isNewer = timeDelta > 0;

            // If it's been more than two minutes since the current location,
            // use the new location
            if (isSignificantlyNewer)
            {
                isBetterLocation = true;
            }
            // If the new location is more than two minutes older, it must be
            // worse
            else if (isSignificantlyOlder)
            {
                isBetterLocation = false;
            }
            else
            {
                // Check whether the new location fix is more or less accurate
                int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
                // Accuracy is a radius in metres, so a positive delta means the new fix is worse.
                // Example: new 50 m against best 20 m gives a delta of 30, which is less accurate
                // but not above 200.
                boolean isLessAccurate = accuracyDelta > 0;
                boolean isMoreAccurate = accuracyDelta < 0;
                boolean isSignificantlyLessAccurate = accuracyDelta > 200;

                // Check if the old and new location are from the same provider
                boolean isFromSameProvider = isSameProvider(location.getProvider(), currentBestLocation.getProvider());

                // Determine location quality using a combination of timeliness
                // and accuracy
                if (isMoreAccurate)
                {
                    isBetterLocation = true;
                }
                else if (isNewer && !isLessAccurate)
                {
                    isBetterLocation = true;
                }
                else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider)
                {
                    // A newer fix that is up to 200 m worse still wins when it comes from the same
                    // provider.
                    isBetterLocation = true;
                }
                else
                {
                    isBetterLocation = false;
                }
            }
        }

        return isBetterLocation;
    }

    /**
     * Checks whether two providers are the same
     */
    private boolean isSameProvider(String provider1, String provider2)
    {
        // Two null providers count as the same.
        if (provider1 == null)
        {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }
}
