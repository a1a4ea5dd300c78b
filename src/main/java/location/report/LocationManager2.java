/*
 * Runs one-shot location requests on a dedicated handler thread and decides whether each fix is
 * reported to the server. uploadLocationIfNeeded starts a request whose result passes through
 * LocationUploadCallback to uploadLocation2. That method uploads only when the fix is 3000 m or
 * more from the last uploaded point or falls in a time-of-day bucket not yet used;
 * LocationUploadConsumer then saves the new point. Bucket marks, last update time and last
 * uploaded point are loaded from the key-value store in the static initializer and written back as
 * they change.
 */
package location.report;

import android.app.Application;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;

import com.google.gson.GsonBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import app.core.main.storage.KeyValueStore;
import app.net.service.ServiceLocator;
import app.push.dispatch.ThreadManager;
import app.log.AppLogger;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import app.lbs.LbsManager;
import app.lbs.model.LocationInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class LocationManager2 {

    public static final LocationManager2 instance = new LocationManager2();

    /**
     * Maps time-of-day buckets 1 to 3 to 1 once an upload check has used that bucket, and to 0
     * otherwise. It is mirrored in the store under "bucket1" to "bucket3".
     */
    public static final SparseIntArray regionBuckets = new SparseIntArray();

    /**
     * Read from the store once at class load; -1 means no upload time was recorded.
     */
    public static long lastUpdateTimeMillis = -1L;

    /**
     * Last uploaded point, compared against each new fix in shouldUpload; it stays (0, 0) until
     * one is loaded or uploaded.
     */
    public static LocationPoint lastLocation = new LocationPoint(0.0, 0.0);

    public static boolean locating = false;

    public static final Lazy kvStore$delegate;

    /**
     * Request id returned by the location client and passed to cancel in stopLocation. The value
     * -1, set in the static initializer, means none.
     */
    public static int locationMode;

    public static Handler locationHandler;

    public static HandlerThread locationThread;

    public static final void setLocationMode(LocationManager2 manager, int mode) {
        locationMode = mode;
    }

    public static final void stopLocationFor(LocationManager2 manager, Application app) {
        manager.stopLocation(app);
    }

    /**
     * Backed by LbsKvProvider through a lazy delegate, so every caller shares one store instance.
     */
    public final KeyValueStore getKvStore() {

        return (KeyValueStore) kvStore$delegate.getValue();
    }

    /**
     * Compares the YEAR, MONTH and DAY_OF_MONTH fields of both instants in the default time zone.
     * Example: 23:59 and 00:01 the next morning differ in day and give false.
     */
    public final boolean isSameDay(long currentTimestamp, long lastTimestamp) {
        Calendar c1 = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(c1, "c1");
        c1.setTime(new Date(currentTimestamp));
        Calendar c2 = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(c2, "c2");
        c2.setTime(new Date(lastTimestamp));
        int year1 = c1.get(1);
        int year2 = c2.get(1);
        int month1 = c1.get(2);
        int month2 = c2.get(2);
        int day1 = c1.get(5);
        int day2 = c2.get(5);
        return year1 == year2 && month1 == month2 && day1 == day2;
    }

    public final boolean isValidAddress(String address) {
        // Rejects blank strings and the literal placeholder "Unknown", so such address parts are
        // left out of the upload parameters.
        return !StringsKt.isBlank(address) && !Intrinsics.areEqual((Object) address, (Object) "Unknown");
    }

    /**
     * Synchronized so two starts cannot interleave their thread setup. stopLocation first cancels
     * any running request and discards the old thread.
     */
    public final synchronized void startLocation(Application app, final Function1<? super LocationInfo, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        AppLogger.log("location", "request location");
        stopLocation(app);

        // After stopLocation this field is null, so a new handler thread is created on each call.
        if ((locationThread == null) || (locationThread != null && !locationThread.isAlive())) {
            locationThread = ThreadManager.newHandlerThread("LBSLocHanThread", 10); // 10: the default priority of newHandlerThread
            if (locationThread != null) {
                locationThread.start();
            }
        }

        if (locationThread != null) {
            locationHandler = new Handler(locationThread.getLooper());
            if (locationHandler != null) {
                // The request itself is started by LocationStarter on the new thread. Its result
                // handlers stop the location again when done.
                locationHandler.post(new LocationStarter(app, callback));
            }
        }
    }

    /**
     * Cancels the client request and drops queued tasks. quitSafely lets messages that are already
     * due still run before the thread exits.
     */
    public final void stopLocation(Application app) {
        if (locationMode != -1) {
            LbsManager.INSTANCE.getClient(app).cancel(locationMode);
        }

        if (locationHandler != null) {
            locationHandler.removeCallbacksAndMessages((Object) null);
        }

        if (locationThread != null) {
            locationThread.quitSafely();
        }
        locationHandler = null;
        locationThread = null;
    }

    public final synchronized void uploadLocationIfNeeded(Application app, Function1<? super LocationInfo, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        AppLogger.log("location", "uploadLocationIfMeetConditions");
        // Skips the request when locating is set. Otherwise it wraps the caller's callback so the
        // upload decision runs before it.
        if (locating) {
            return;
        }

        startLocation(app, new LocationUploadCallback(callback));
    }

    public final long getLastUpdateTimeMillis() {
        return lastUpdateTimeMillis;
    }

    public final LocationPoint getLastLocation() {
        return lastLocation;
    }

    /**
     * Marks the time-of-day bucket of the given instant. Example: hour 14 falls in bucket 2; if
     * bucket 2 is still 0, it is set to 1 in memory and in the store and the method returns true,
     * and later calls in bucket 2 return false.
     */
    public final boolean isNewRegion(long lastUpdateTimeMillis) {
        Calendar time = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(time, "time");
        time.setTimeInMillis(lastUpdateTimeMillis);

        // hours 0-7 -> bucket 1, 8-15 -> bucket 2, otherwise bucket 3
        int region = time.get(11);
        int regionN = 0;
        if (0 <= region && 7 >= region) {
            regionN = 1;
        } else if (8 <= region && 15 >= region) {
            regionN = 2;
        } else {
            regionN = 3;
        }
        AppLogger.log("LocationReport", "region:" + regionN + '}');
        boolean res = false;
        if (0 == regionBuckets.get(regionN)) {
            AppLogger.log("LocationReport", "region:" + regionN + "} is ok");
            regionBuckets.put(regionN, 1);
            getKvStore().putInt("bucket" + regionN, 1);

            res = true;
        }

        return res;
    }


    /**
     * Location.distanceBetween writes the distance in metres into results[0]. A move of 3000 m or
     * more also marks the bucket for the given hour: a 3500 m move at 09:00 returns true and uses
     * up bucket 2.
     */
    public final boolean checkExceedDistance(long timeInMillis, double lat1, double lon1, double lat2, double lon2) {
        AppLogger.log("LocationReport", "checkExceedDistance");
        float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        AppLogger.log("LocationReport", "distance" + results[0]);
        Calendar time = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(time, "time");
        time.setTimeInMillis(timeInMillis);

        if (results[0] >= 3000) {

            int region = time.get(11);
            int regionN = 0;
            if (0 <= region && 7 >= region) {
                regionN = 1;
            } else if (8 <= region && 15 >= region) {
                regionN = 2;
            } else {
                regionN = 3;
            }
            regionBuckets.put(regionN, 1);
            getKvStore().putInt("bucket" + regionN, 1);
        }

        return results[0] > 3000;
    }


    /**
     * The distance check runs first and short-circuits. When it passes, isNewRegion is not called,
     * because checkExceedDistance has already marked the bucket.
     */
    public final boolean shouldUpload(long timeMillis, double lat, double lon, double lastUploadLat, double lastUploadLon) {
        return checkExceedDistance(timeMillis, lat, lon, lastUploadLat, lastUploadLon) ||
                isNewRegion(timeMillis);
    }


    /**
     * Writes the upload time to the store before sending, then posts lat and lon narrowed to float
     * plus the valid address parts. The result is observed on the main thread, where
     * LocationUploadConsumer saves the new point and LocationErrorConsumer logs failures.
     */
    public final void uploadLocation2(LocationInfo location, long timeInMillis, double lat, double lon, double lastUploadLat, double lastUploadLon) {
        Intrinsics.checkParameterIsNotNull(location, "location");

        if (shouldUpload(timeInMillis, lat, lon, lastUploadLat, lastUploadLon)) {
            AppLogger.log("LocationReport", "location enabled && location permission granted");
            getKvStore().putLong("lastupdate_timemillions", timeInMillis);

            Object as = ServiceLocator.INSTANCE.commonService().uploadLocation((float) lat, (float) lon, buildLocationParams(location))
                    .observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND));
            Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
            ((ObservableSubscribeProxy) as).subscribe(new LocationUploadConsumer(lat, lon), LocationErrorConsumer.INSTANCE);
        }
    }

    /**
     * Latitude and longitude pair that Gson writes to the store under "lastupload_location" and
     * reads back at class load.
     */
    public static final class LocationPoint {
        public final double getLatitude() {
            return this.latitude;
        }

        public final void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public final double getLongitude() {
            return this.longitude;
        }

        public final void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double latitude;
        public double longitude;

        public LocationPoint(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }


    /**
     * Adds each address part only if isValidAddress accepts it, so a city of "Unknown" or only
     * spaces adds no city key.
     */
    public final HashMap<String, Object> buildLocationParams(LocationInfo location) {
        HashMap paras = new HashMap();
        if (instance.isValidAddress(location.getCity())) {
            paras.put("city", location.getCity());
        }

        if (instance.isValidAddress(location.getCountry())) {
            paras.put("country", location.getCountry());
        }

        if (instance.isValidAddress(location.getCode())) {
            paras.put("code", location.getCode());
        }

        if (instance.isValidAddress(location.getProvince())) {
            paras.put("province", location.getProvince());
        }

        if (instance.isValidAddress(location.getDistrict())) {
            paras.put("district", location.getDistrict());
        }

        if (instance.isValidAddress(location.getTown())) {
            paras.put("town", location.getTown());
        }

        if (instance.isValidAddress(location.getVillage())) {
            paras.put("village", location.getVillage());
        }

        if (instance.isValidAddress(location.getStreet())) {
            paras.put("street", location.getStreet());
        }

        return paras;
    }


    public static final KProperty[] storeDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocationManager2.class), "kv", "getKv()Lcom/lorvodex/xhs/xhsstorage/XhsKV;"))};

    static {


        // Must be assigned before the loop below, because getKvStore reads this delegate. instance
        // is already built by its field initializer.
        kvStore$delegate = LazyKt.lazy(LbsKvProvider.INSTANCE);
        locationMode = -1;

        // Restores buckets 1 to 3 from the store and uses 0 when a key is missing, as after the
        // store is cleared.
        for (int i = 1; i <= 3; i++) {
            if (instance.getKvStore().contains("bucket" + i)) {
                regionBuckets.put(i, instance.getKvStore().getInt("bucket" + i, 0));
            } else {
                regionBuckets.put(i, 0);
            }
        }
        lastUpdateTimeMillis = instance.getKvStore().getLong("lastupdate_timemillions", -1L);
        AppLogger.log("location", "lastUpdateTimeMillions:" + lastUpdateTimeMillis);
        LocationPoint location;
        try {
            // On first run the stored string is empty, so Gson returns null, the not-null check
            // throws, and the catch falls back to (0, 0). Malformed JSON ends the same way.
            LocationPoint parsed = (LocationPoint) (new GsonBuilder()).create().fromJson(instance.getKvStore().getString("lastupload_location", ""), LocationPoint.class);
            Intrinsics.checkExpressionValueIsNotNull(parsed, "GsonBuilder().create().f…LocationBean::class.java)");
            location = parsed;
        } catch (Exception e) {
            location = new LocationPoint(0.0D, 0.0D);
        }

        lastLocation = location;

    }
}
