/*
 * A process-wide holder for two locations. The device's location is always read fresh from
 * LbsManager, and the picked place is kept in memory only until the process ends.
 */
package com.lorvodex.lbs

import android.app.Application
import app.lbs.LbsManager
import app.lbs.model.LocationInfo

/**
 * The locations the home screen works with: the device's last known one, and the one the user
 * picked on the nearby map (null until a place is picked).
 */
class XhsLocationManager private constructor(private val app: Application) {

    /**
     * Volatile, so a place picked on one thread is seen by readers on other threads.
     */
    @Volatile
    private var selectedLocation: LocationInfo? = null

    /**
     * The last location the device reported, or null without one.
     */
    fun getLastLocation(): LocationInfo? = LbsManager.getInstance(app).lastLocation()

    fun getSelectedLocation(): LocationInfo? = selectedLocation

    /**
     * Remembers the place picked on the map; null goes back to the device's location.
     */
    fun setSelectedLocation(location: LocationInfo?) {
        selectedLocation = location
    }

    companion object {
        @Volatile
        private var instance: XhsLocationManager? = null

        @JvmStatic
        fun getInstance(app: Application): XhsLocationManager =
            instance ?: synchronized(this) { instance ?: XhsLocationManager(app).also { instance = it } }
    }
}
