/*
 * An immutable coordinate pair: both values are final, set once by the constructor in
 * latitude-then-longitude order, and read back only through the two getters.
 */
package com.app.main.nearby.location;

/**
 * A point (latitude, longitude) the nearby tab stores as JSON, so that it can tell how far the
 * user has moved since its last query.
 */
public final class LocationPoint {

    private final double latitude;
    private final double longitude;

    public LocationPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
