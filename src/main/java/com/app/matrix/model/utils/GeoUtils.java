/*
 * Formats coordinates for query parameters. Locale.US keeps the decimal separator a dot even where
 * the device locale uses a comma.
 */
package com.app.matrix.model.utils;

import java.util.Locale;

/**
 * The geo strings the nearby service takes.
 */
public final class GeoUtils {
    private GeoUtils() {
    }

    /**
     * "longitude,latitude" with six decimals, for example "121.473701,31.230416".
     */
    public static String toGeoString(float longitude, float latitude) {
        return String.format(Locale.US, "%.6f,%.6f", longitude, latitude);
    }
}
