/*
 * Declares the location contract that LbsManager implements: start a request and get an id, stop
 * it by id, check permission and the location switches, and read the newest fix. In LbsManager,
 * requestLocation comes down to request and the two other removal methods to removeRequest.
 * LocationRequests offers request as a static call.
 */
package app.lbs

import android.content.Context
import app.lbs.model.LbsError
import app.lbs.model.LocationInfo

/**
 * Requests device locations. A request returns an id; a request with an interval of 0 delivers
 * one fix, any other interval delivers a fix that often (ms) until the id is removed.
 * The type chooses the accuracy: [TYPE_HIGH_ACCURACY] and above prefer satellite fixes, lower
 * types take the network position when there is one.
 */
interface LbsClient {

    fun request(type: Int, interval: Long = 0L, callback: LocationCallback): Int

    fun requestLocation(type: Int, interval: Long = 0L, callback: LocationCallback): Int

    fun removeRequest(requestId: Int)

    fun cancelRequest(requestId: Int)

    fun cancel(requestId: Int)

    fun hasPermission(context: Context): Boolean

    fun isLocationEnabled(context: Context): Boolean

    /** The newest fix known, or null. */
    fun lastLocation(): LocationInfo?

    /** Gets the outcome of a request: each fix, or the reason none came. */
    interface LocationCallback {
        fun onLocationSuccess(location: LocationInfo)

        fun onLocationFail(error: LbsError)
    }

    object LocationRequests {
        /**
         * The interval is passed on as given, since a Java caller cannot use the Kotlin default of
         * 0.
         */
        @JvmStatic
        fun request(client: LbsClient, type: Int, interval: Long, callback: LocationCallback): Int =
            client.request(type, interval, callback)
    }

    companion object {
        const val TYPE_BALANCED = 0
        const val TYPE_HIGH_ACCURACY = 3
    }
}
