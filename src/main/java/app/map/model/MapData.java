/*
 * Holds a place's coordinates and name, checks them with isValid, and turns them into the geo: URI
 * that MapApps.Opener opens.
 */
package app.map.model;

import android.net.Uri;

/**
 * A place a web page asks to open in a map app (openMapWithLocation): its coordinates and name.
 */
public final class MapData {
    private double latitude;
    private double longitude;
    private String name;

    /** Coordinates inside the world's ranges; 0,0 stands for a place the page did not give. */
    public boolean isValid() {
        return latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180
                && !(latitude == 0 && longitude == 0);
    }

    /** The place as a geo: link, which every map app answers: geo:lat,lng?q=lat,lng(name). */
    public String getUriString() {
        String point = latitude + "," + longitude;
        // A null or empty name leaves just the point. For example, 30.5,114.3 with the name Park
        // gives geo:30.5,114.3?q=30.5,114.3(Park).
        String query = name == null || name.isEmpty() ? point : point + "(" + name + ")";
        // Commas and parentheses stay unencoded so the point and name markers survive; other
        // characters, such as spaces in the name, are percent-encoded.
        return "geo:" + point + "?q=" + Uri.encode(query, ",()");
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }
}
