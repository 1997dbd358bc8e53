/*
 * Handles a marker tap by showing its info window and recentering the map so the marker sits below
 * the middle, leaving room for the window above it.
 */
package com.fenratia.mobile.activity.branchlocator;

import android.graphics.Point;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * <b>File</b>: com.fenratia.mobile.activity.branchlocator.BranchMarkerClickListener.java
 * 
 */
class BranchMarkerClickListener implements GoogleMap.OnMarkerClickListener
{

    final BranchMapViewFragment fragment;
    final GoogleMap map;

    BranchMarkerClickListener(BranchMapViewFragment fragment, GoogleMap map)
    {
        this.fragment = fragment;
        this.map = map;
    }

    /* (non-Javadoc)
     * 
     * @see com.google.android.gms.maps.GoogleMap.OnMarkerClickListener#onMarkerClick(com.google.android.gms.maps.model.Marker) */
    @Override
    public boolean onMarkerClick(Marker marker)
    {

        int offset;
        Projection projection;
        Point markerPos;
        Point newMarkerPos;
        LatLng newCenteredMapCoordinates;
        CameraUpdate cameraUpdate;

        // offset is the map view's height in pixels; a fifth of it sets how far below center the
        // marker ends up.
        offset = fragment.mapView.getHeight();
        projection = map.getProjection();
        markerPos = projection.toScreenLocation(new LatLng(marker.getPosition().latitude, marker.getPosition().longitude));
        // Example: with a 1000 px tall map and the marker at y = 600, the new center point is y =
        // 400, so after the move the marker is 200 px below center.
        newMarkerPos = new Point(markerPos.x, markerPos.y - (offset / 5));

        newCenteredMapCoordinates = projection.fromScreenLocation(newMarkerPos);

        marker.showInfoWindow();

        cameraUpdate = CameraUpdateFactory.newLatLng(newCenteredMapCoordinates);

        // moveCamera jumps to the new center without animation.
        map.moveCamera(cameraUpdate);

        // Returning true stops the map's default marker handling, which is why the info window and
        // the camera move are done above.
        return true;
    }

}
