// Stand-in for the maps' camera moves (com.google.android.gms.maps.CameraUpdateFactory): a bounds move centres
// the camera on the bounds (the stand-in map keeps no zoom, so the padding has no use).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds.getCenter());
    }
}
