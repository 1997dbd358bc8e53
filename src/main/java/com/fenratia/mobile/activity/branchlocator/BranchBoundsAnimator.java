/*
 * Animates the map camera so the given bounds fill the view with 200 pixels of padding on each
 * side, wrapped as a Runnable so it can run once the map has a size.
 */
package com.fenratia.mobile.activity.branchlocator;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * <b>File</b>: com.fenratia.mobile.activity.branchlocator.BranchBoundsAnimator.java
 * 
 */
class BranchBoundsAnimator implements Runnable
{
    final BranchMapViewFragment fragment;
    final LatLngBounds bounds;
    final GoogleMap map;
    
    

    BranchBoundsAnimator(BranchMapViewFragment fragment, LatLngBounds bounds, GoogleMap map)
    {
        this.fragment = fragment;
        this.bounds = bounds;
        this.map = map;
    }

    /* (non-Javadoc)
     * 
     * @see java.lang.Runnable#run() */
    @Override
    public void run()
    {
        CameraUpdate boundCameraUpdate;

        // This padding-only form needs the map view already laid out; the library throws an
        // IllegalStateException if it runs before layout.
        boundCameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 200);
        map.animateCamera(boundCameraUpdate);
    }

}
