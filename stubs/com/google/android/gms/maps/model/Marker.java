// Stand-in for a map marker (com.google.android.gms.maps.model.Marker): it keeps what it was added with; the
// stand-in map draws no info window, so showing one only marks it shown.
package com.google.android.gms.maps.model;

public class Marker {

    private final MarkerOptions options;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }
}
