package com.fenratia.mobile.branch;

import java.io.Serializable;

/**
 * A geocoded place of a location search: its latitude and longitude.
 */
public class Location2 implements Serializable {

    private double latitude;

    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
