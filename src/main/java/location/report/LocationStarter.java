/*
 * Runnable posted to LocationManager2's handler thread that performs one location request. With
 * permission and location services on, it starts a request and stores the returned id as the
 * manager's locationMode. The success and failure handlers pass the fix or null to the callback
 * and then stop the location, which quits the handler thread. Without permission, or with location
 * off, it reports null at once and stops.
 */
package location.report;

import android.app.Application;

import app.settings.AppSettings;
import app.log.AppLogger;

import app.lbs.LbsClient.LocationCallback;
import app.lbs.LbsClient.LocationRequests;
import app.lbs.LbsManager;
import app.lbs.model.LbsError;
import app.lbs.model.LocationInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocationStarter implements Runnable {

    private final Application application;

    private final Function1 callback;

    public final void run() {
        // The client is looked up for each check, and both the permission and the enabled setting
        // must hold before a request is made.
        if (LbsManager.INSTANCE.getClient(this.application).hasPermission(this.application) && LbsManager.INSTANCE.getClient(this.application).isLocationEnabled(this.application)) {
            AppLogger.log("location", "startLocation");
            // The returned value is kept so stopLocation can cancel this request by its id.
            LocationManager2.setLocationMode(LocationManager2.instance, LocationRequests.request(LbsManager.INSTANCE.getClient(this.application), 3, 0L, (LocationCallback) (new LocationCallback() {
                @Override
                public void onLocationSuccess(LocationInfo location) {
                    Intrinsics.checkParameterIsNotNull(location, "location");
                    AppLogger.log("location", "onLocation success");
                    // Stores the fix, narrowed to float, in app settings before the callback runs.
                    AppSettings.setLastLocationLatitude((float) location.getLatitude());
                    AppSettings.setLastLocationLongitude((float) location.getLongtitude());

                    final Function1 listener = callback;
                    if (listener != null) {
                        listener.invoke(location);
                    }

                    onComplete();
                }

                @Override
                public void onLocationFail(LbsError error) {
                    Intrinsics.checkParameterIsNotNull(error, "error");
                    AppLogger.log("location", "onLocation fail");
                    Function1 listener = callback;
                    if (listener != null) {
                        listener.invoke((LocationInfo) null);
                    }

                    onComplete();
                }

                // Shared by both outcomes so the thread is released whether or not a fix arrived.
                public final void onComplete() {
                    AppLogger.log("location", "onLocation onComplete");

                    LocationManager2.stopLocationFor(LocationManager2.instance, application);
                }
            })));
        } else {
            Function1 listener = this.callback;
            if (listener != null) {
                listener.invoke((LocationInfo) null);
            }

            AppLogger.log("location", "location has no permission");

            // Stops here too, so the handler thread created for this run is quit even when no
            // request was made.
            LocationManager2.stopLocationFor(LocationManager2.instance, this.application);
        }

    }

    public LocationStarter(Application application, Function1 callback) {
        this.application = application;
        this.callback = callback;
    }
}
