/*
 * Keeps two pieces of app-wide start-up state on a single instance. One is a cold-start flag
 * driven by a count of started activities; the other is a cold Rx stream that asks the location
 * service for one fix per subscription. onCreate must run with the application before isColdStart
 * can turn false, and repeated calls return early. The lifecycle callbacks change the count and
 * the flag under the instance lock, while isColdStart reads the volatile flag without taking it.
 */
package com.lorvodex.xhs.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lorvodex.utils.XYUtilsCenter;

import app.lbs.model.LocationInfo;
import app.lifecycle.AppLaunchHook;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.Unit;
import location.report.LocationManager2;

/**
 * Start-up hook for the remaining app-wide state: whether this launch is a cold start, and the
 * location updates the home page listens to.
 */
public final class OtherApplication extends AppLaunchHook {

    public static final OtherApplication INSTANCE = new OtherApplication();

    /** The source of a location event coming from the location service. */
    public static final String SOURCE_LBS = "lbs";

    /**
     * Only ever changes from true to false. It is volatile so that readers outside the lock see
     * the change.
     */
    private volatile boolean coldStart = true;
    /**
     * Counts activities that are between onStart and onStop; it is guarded by the instance lock.
     */
    private int startedActivities;
    /**
     * Set under the lock so that concurrent onCreate calls register the callbacks once.
     */
    private boolean lifecycleRegistered;

    private OtherApplication() {
    }

    /**
     * A location the app learned and where it came from.
     */
    public static final class LocationEvent {
        private final LocationInfo location;
        private final String source;

        public LocationEvent(LocationInfo location, String source) {
            this.location = location;
            this.source = source;
        }

        public LocationInfo getLocation() {
            return location;
        }

        public String getSource() {
            return source;
        }
    }

    @Override
    public void onCreate(Application app) {
        // Only the check and set are locked; registration happens after the lock is released, and
        // only the first caller gets that far.
        synchronized (this) {
            if (lifecycleRegistered) {
                return;
            }
            lifecycleRegistered = true;
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                synchronized (OtherApplication.this) {
                    startedActivities++;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                synchronized (OtherApplication.this) {
                    // Clamped at zero so that a stop with no recorded start, such as for an
                    // activity started before registration, cannot make the count negative. For
                    // example, one activity started and then stopped goes from 1 to 0 and clears
                    // coldStart.
                    startedActivities = Math.max(0, startedActivities - 1);
                    if (startedActivities == 0) {
                        // Back from the background later is a warm start.
                        coldStart = false;
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** True until the app has been in the background once during this process. */
    public boolean isColdStart() {
        return coldStart;
    }

    /**
     * Asks for one fix per subscription through the location upload, which sends it to the server
     * when its rules call for it, and emits it, then completes; it completes without a value when
     * no fix can be had.
     */
    public static Observable<LocationEvent> getLocationObservable() {
        return Observable.create(new ObservableOnSubscribe<LocationEvent>() {
            @Override
            public void subscribe(final ObservableEmitter<LocationEvent> emitter) {
                final Application app = XYUtilsCenter.getApplication();
                // Set before the request, so disposing while the request is pending stops
                // location. RxJava's create emitter also runs this after onComplete, so location
                // is stopped whenever a subscription ends.
                emitter.setCancellable(() -> LocationManager2.instance.stopLocation(app));
                // The callback is a Kotlin function, hence the Unit return. A null fix completes
                // the stream with no value.
                LocationManager2.instance.uploadLocationIfNeeded(app, location -> {
                    if (location != null) {
                        emitter.onNext(new LocationEvent(location, SOURCE_LBS));
                    }
                    emitter.onComplete();
                    return Unit.INSTANCE;
                });
            }
        });
    }
}
