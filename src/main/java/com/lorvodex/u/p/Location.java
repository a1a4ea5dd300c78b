/*
 * Four doubles fixed at construction and never changed; nothing checks their ranges or units, so
 * any value given is passed on as it is.
 */
package com.lorvodex.u.p;

/** A location as the fingerprint SDK takes it. */
public final class Location {

    public final double latitude;
    public final double longitude;
    public final double altitude;
    public final double speed;

    public Location(double latitude, double longitude, double altitude, double speed) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.speed = speed;
    }
}
