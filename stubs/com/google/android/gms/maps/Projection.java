// Stand-in for the maps' screen projection (com.google.android.gms.maps.Projection): a Mercator projection of a
// fixed-scale world (256 px at zoom 0, zoom 10) with the camera target at the centre of the map's view.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public class Projection {

    private static final double WORLD = 256 << 10;

    private final LatLng target;
    private final int width;
    private final int height;

    Projection(LatLng target, int width, int height) {
        this.target = target;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng location) {
        return new Point((int) Math.round(worldX(location.longitude) - worldX(target.longitude) + width / 2.0),
                (int) Math.round(worldY(location.latitude) - worldY(target.latitude) + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = point.x - width / 2.0 + worldX(target.longitude);
        double y = point.y - height / 2.0 + worldY(target.latitude);
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / WORLD))));
        return new LatLng(lat, x / WORLD * 360 - 180);
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360 * WORLD;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD;
    }
}
