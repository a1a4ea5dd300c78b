/*
 * Error handler for the upload request in LocationManager2.uploadLocation2; it only logs the
 * throwable through AppLogger.
 */
package location.report;

import app.log.AppLogger;

import io.reactivex.functions.Consumer;

public final class LocationErrorConsumer<T> implements Consumer<Throwable> {
    public final void accept(Throwable t) {
        AppLogger.logThrowable(t);
    }

    public static final LocationErrorConsumer INSTANCE = new LocationErrorConsumer();
}
