/*
 * request checks permission, picks a provider for the type and stores a listener under a new id.
 * It then asks the LocationManager for one fix or repeated fixes on the main looper. Each fix goes
 * to deliver, which resolves the address on a single background thread. remember then updates
 * latest and the store, and the callback is posted to the main thread. removeRequest drops the id
 * and unregisters its listener. The companion keeps one instance, built with the context of the
 * first getInstance call.
 */
package app.lbs

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import app.core.main.storage.KeyValueStore
import app.lbs.model.LbsError
import app.lbs.model.LocationInfo
import app.log.AppLogger
import com.google.gson.JsonParseException
import com.lorvodex.skynet.gson.GsonHelper
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's location service over the platform LocationManager. Every fix is resolved to an
 * address (Geocoder, where the device has one) before it is delivered, and the newest fix is
 * stored, so that [lastLocation] also answers right after a restart.
 */
class LbsManager private constructor(context: Context) : LbsClient {

    private val appContext: Context = context.applicationContext
    /**
     * Null when the service is missing; every method then answers as if location were off.
     */
    private val locationManager: LocationManager? =
        appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds an entry per request id only while that request may still deliver. Claiming the entry
     * by removing it is what keeps a failure from being reported twice and removeUpdates from
     * running twice.
     */
    private val requests = ConcurrentHashMap<Int, LocationListener>()
    /**
     * Ids start at 1, and a request that fails at once still uses one up.
     */
    private val nextId = AtomicInteger(1)

    /**
     * Written on the geocoder thread and by saveLocation, and read by lastLocation on any thread,
     * hence volatile.
     */
    @Volatile
    private var latest: LocationInfo? = null

    init {
        latest = loadStored()
    }

    /**
     * Either permission is enough. With coarse only, a GPS request is still attempted; it then
     * fails inside the try in request.
     */
    override fun hasPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    override fun isLocationEnabled(context: Context): Boolean {
        val manager = locationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /** Whether locations can be had now: permission granted and location switched on. */
    fun isAvailable(context: Context): Boolean = hasPermission(context) && isLocationEnabled(context)

    /**
     * Type 3 with GPS on gives gps, and type 0 with both on gives network. Type 3 with only
     * network on falls back to network. Neither on gives null, which request reports as switched
     * off.
     */
    private fun provider(type: Int): String? {
        val manager = locationManager ?: return null
        val gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return when {
            type >= LbsClient.TYPE_HIGH_ACCURACY && gps -> LocationManager.GPS_PROVIDER
            network -> LocationManager.NETWORK_PROVIDER
            gps -> LocationManager.GPS_PROVIDER
            else -> null
        }
    }

    @SuppressLint("MissingPermission")
    override fun request(type: Int, interval: Long, callback: LbsClient.LocationCallback): Int {
        // The id is taken before any check, so callers always get one. Removing an id that failed
        // here is harmless, since it was never stored.
        val id = nextId.getAndIncrement()
        if (!hasPermission(appContext)) {
            // Posted to the main thread; when request itself runs there, the callback comes only
            // after request has returned the id.
            mainHandler.post { callback.onLocationFail(LbsError(LbsError.NO_PERMISSION, "no location permission")) }
            return id
        }
        val manager = locationManager
        val provider = provider(type)
        if (manager == null || provider == null) {
            mainHandler.post { callback.onLocationFail(LbsError(LbsError.LOCATION_DISABLED, "location is switched off")) }
            return id
        }
        val listener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                // A one-shot request drops its entry before delivering, so a later removeRequest
                // finds nothing to unregister; the platform ends a single update on its own.
                if (interval <= 0L) {
                    requests.remove(id)
                }
                deliver(location, callback)
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            }

            override fun onProviderEnabled(provider: String) {
            }

            // The remove both tests and claims the entry, so only a live request reports this, and
            // only once. The listener runs on the main looper, so the callback is called directly
            // here.
            override fun onProviderDisabled(provider: String) {
                if (requests.remove(id) != null) {
                    manager.removeUpdates(this)
                    callback.onLocationFail(LbsError(LbsError.LOCATION_DISABLED, "$provider was switched off"))
                }
            }
        }
        // Stored before registering, so a callback that arrives at once already finds the entry to
        // remove.
        requests[id] = listener
        try {
            if (interval <= 0L) {
                // An interval of 0 or below asks for one fix. A positive interval asks for fixes
                // at least that many ms apart, with no minimum distance.
                manager.requestSingleUpdate(provider, listener, Looper.getMainLooper())
            } else {
                manager.requestLocationUpdates(provider, interval, 0f, listener, Looper.getMainLooper())
            }
        } catch (e: RuntimeException) {
            // Takes the entry back, so a failed registration leaves nothing behind. For example, a
            // SecurityException from the GPS provider under coarse permission only ends here.
            requests.remove(id)
            AppLogger.logErrorException(TAG, e)
            mainHandler.post { callback.onLocationFail(LbsError(LbsError.REQUEST_FAILED, e.message ?: e.toString())) }
        }
        return id
    }

    override fun requestLocation(type: Int, interval: Long, callback: LbsClient.LocationCallback): Int =
        request(type, interval, callback)

    /**
     * Unknown or finished ids return at once. For a live id, removeUpdates with the stored
     * listener stops further fixes.
     */
    override fun removeRequest(requestId: Int) {
        val listener = requests.remove(requestId) ?: return
        locationManager?.removeUpdates(listener)
    }

    /**
     * This and cancel behave exactly as removeRequest.
     */
    override fun cancelRequest(requestId: Int) = removeRequest(requestId)

    override fun cancel(requestId: Int) = removeRequest(requestId)

    /** Resolves the address off the main thread, stores the fix, then calls back on the main thread. */
    private fun deliver(location: Location, callback: LbsClient.LocationCallback) {
        // The single geocoder thread, shared by all instances, handles fixes one at a time in
        // arrival order. A slow lookup therefore delays later fixes, and latest follows delivery
        // order.
        geocoder.execute {
            val info = toInfo(location)
            remember(info)
            // remember runs before the post, so lastLocation already returns this fix when the
            // callback sees it.
            mainHandler.post { callback.onLocationSuccess(info) }
        }
    }

    private fun toInfo(location: Location): LocationInfo {
        val info = LocationInfo()
        info.latitude = location.latitude
        info.longtitude = location.longitude
        info.altitude = location.altitude
        info.speed = location.speed
        info.accuracy = location.accuracy
        info.time = location.time
        // With no Geocoder, a failed lookup or no result, the address fields keep LocationInfo's
        // defaults, but the fix is still delivered.
        if (Geocoder.isPresent()) {
            try {
                @Suppress("DEPRECATION")
                val address = Geocoder(appContext, Locale.getDefault())
                    .getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
                if (address != null) {
                    info.country = address.countryName ?: ""
                    info.province = address.adminArea ?: ""
                    // City falls back to the sub-admin area when the locality is missing; district
                    // and town both take the sub-locality.
                    info.city = address.locality ?: address.subAdminArea ?: ""
                    info.district = address.subLocality ?: ""
                    info.town = address.subLocality ?: ""
                    info.village = address.featureName ?: ""
                    info.street = address.thoroughfare ?: ""
                    info.code = address.postalCode ?: ""
                }
            } catch (e: IOException) {
                // IOException comes from a lookup that could not be done, and
                // IllegalArgumentException from coordinates out of range; both are only logged.
                AppLogger.logErrorException(TAG, e)
            } catch (e: IllegalArgumentException) {
                AppLogger.logErrorException(TAG, e)
            }
        }
        return info
    }

    private fun remember(info: LocationInfo) {
        latest = info
        // Written as JSON to the unencrypted store, which loadStored reads back when the next
        // instance is built.
        KeyValueStore.getUnencrypted(STORE_NAME).putString(KEY_LAST, GsonHelper.getGson().toJson(info))
    }

    private fun loadStored(): LocationInfo? {
        val json = KeyValueStore.getUnencrypted(STORE_NAME).getString(KEY_LAST, "")
        // A missing or empty entry means no stored fix.
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            GsonHelper.getGson().fromJson(json, LocationInfo::class.java)
        } catch (e: JsonParseException) {
            // A corrupt entry counts as none; the text stays in the store until the next fix
            // overwrites it.
            null
        }
    }

    /**
     * The newest fix: the last one delivered or saved, else the platform's last known position
     * (without an address), else null.
     */
    @SuppressLint("MissingPermission")
    override fun lastLocation(): LocationInfo? {
        // Once a fix has been loaded, delivered or saved, it is returned here and the platform is
        // not asked, since latest is never set back to null.
        latest?.let { return it }
        val manager = locationManager ?: return null
        if (!hasPermission(appContext)) {
            return null
        }
        var best: Location? = null
        // Only enabled providers are scanned, and the newest by time wins: a network fix at time
        // 2000 beats a gps fix at 1500.
        for (provider in manager.getProviders(true)) {
            val known = try {
                manager.getLastKnownLocation(provider)
            } catch (e: SecurityException) {
                // A provider that refuses for lack of permission is skipped rather than failing
                // the whole lookup.
                null
            } ?: continue
            if (best == null || known.time > best.time) {
                best = known
            }
        }
        // This fallback fix is not stored, so the next call scans the providers again.
        return best?.let {
            val info = LocationInfo()
            info.latitude = it.latitude
            info.longtitude = it.longitude
            info.altitude = it.altitude
            info.speed = it.speed
            info.accuracy = it.accuracy
            info.time = it.time
            info
        }
    }

    /**
     * This and the two properties below call lastLocation() on every read.
     */
    val lastLocation: LocationInfo?
        get() = lastLocation()

    val location: LocationInfo?
        get() = lastLocation()

    val locationInfo: LocationInfo?
        get() = lastLocation()

    /** Stores a position entered by hand (developer tools) as the newest fix. */
    fun saveLocation(latitude: Double, longitude: Double) {
        val info = LocationInfo()
        info.latitude = latitude
        info.longtitude = longitude
        // Time is the wall clock of this call; altitude, speed, accuracy and the address keep
        // their defaults.
        info.time = System.currentTimeMillis()
        // Goes through remember, so this position replaces both latest and the stored fix, and
        // later lastLocation calls return it.
        remember(info)
    }

    companion object {
        private const val TAG = "LbsManager"
        private const val STORE_NAME = "lbs"
        private const val KEY_LAST = "last_location"

        /**
         * Shared by the companion, so address lookups for all requests run one after another on
         * this thread.
         */
        private val geocoder = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "lbs-geocoder") }

        /**
         * Written only inside the synchronized block; volatile lets the unlocked check see a fully
         * built instance.
         */
        @Volatile
        private var instance: LbsManager? = null

        /** The same companion, under the name Java callers written against an object use. */
        @JvmField
        val INSTANCE: Companion = this

        @JvmStatic
        fun getInstance(context: Context): LbsManager {
            // Double-checked locking: after creation no lock is taken. The first caller's context
            // decides the instance, and only its application context is kept; later contexts are
            // ignored.
            instance?.let { return it }
            return synchronized(this) {
                instance ?: LbsManager(context).also { instance = it }
            }
        }

        /**
         * This, getLocationProvider and getClient all return the same instance as getInstance.
         */
        @JvmStatic
        fun get(context: Context): LbsManager = getInstance(context)

        @JvmStatic
        fun getLocationProvider(context: Context): LbsManager = getInstance(context)

        @JvmStatic
        fun getClient(context: Context): LbsClient = getInstance(context)
    }
}
