/*
 * Declares the map module's entry points; all behaviour lives in the implementation.
 */
package app.api.redmap;

import android.app.Activity;
import android.app.Application;

/**
 * The map module's service: its start, turning the in-app map off and route navigation.
 */
public interface RedmapRouter {
    /**
     * Takes the Application, so it can run before any activity exists.
     */
    void init(Application application);

    void disableBdMap();

    /**
     * Coordinates are boxed Doubles, so null can be passed; mode is handed through as an int.
     */
    void openNavigation(Activity activity, Double fromLatitude, Double fromLongitude, Double toLatitude, Double toLongitude, int mode);

    /**
     * Opens the map's location picker for a result (extras "lat" and "lon") under requestCode; the
     * map starts at the last picked point, else at the current one (null coordinates: unknown).
     */
    void startLocationPicker(Activity activity, Double lastLatitude, Double lastLongitude, Double latitude, Double longitude, int requestCode);
}
