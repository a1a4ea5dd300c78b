/*
 * Wraps a caller's location callback with a daily reset and the upload decision. It runs on each
 * location result, then forwards the same result, null included, to the wrapped callback.
 */
package location.report;

import app.lbs.model.LocationInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationUploadCallback extends Lambda implements Function1 {
    /**
     * Generic Function1 entry point that casts the argument and returns Unit.
     */
    public Object invoke(Object p1) {
        this.invoke((LocationInfo) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(final LocationInfo location) {
        long currentTimestamp = System.currentTimeMillis();
        // && binds before ||, so the whole store is cleared when the last update was on an earlier
        // day (yesterday 23:00 against today 08:00) or when none was recorded (-1).
        if (!LocationManager2.instance.isSameDay(currentTimestamp, LocationManager2.instance.getLastUpdateTimeMillis()) && currentTimestamp > LocationManager2.instance.getLastUpdateTimeMillis() || LocationManager2.instance.getLastUpdateTimeMillis() == -1L) {
            LocationManager2.instance.getKvStore().clear();
        }

        // A null result skips the upload but still reaches the wrapped callback below.
        if (location != null) {
            LocationManager2.instance.uploadLocation2(location, currentTimestamp,
                    location.getLatitude(),
                    location.getLongtitude(),
                    LocationManager2.instance.getLastLocation().getLatitude(),
                    LocationManager2.instance.getLastLocation().getLongitude());
        }

        Function1 listener = callback;
        if (listener != null) {
            listener.invoke(location);
        }

    }

    final Function1 callback;

    public LocationUploadCallback(Function1 callback) {
        super(1);

        this.callback = callback;
    }
}
