/*
 * Singleton that subscribes once to the tracker's record stream and keeps the newest record while
 * it is enabled. The dialog reads that record with getLastRecord. Nothing is kept before init
 * runs. Calling init again only replaces the application, because the subscription is made only
 * once.
 */
package lib.core.validation.dialog;

import android.app.Application;

import io.reactivex.disposables.Disposable;
import lib.core.tracker.Agent;
import tracking.proto.schema.model.TrackerRecord;

/**
 * The tracker validation dialog's source (developer setting): while enabled it keeps the last
 * tracked event, which the dialog shows.
 */
public final class TrackerEmitter {

    private static final TrackerEmitter INSTANCE = new TrackerEmitter();

    private Application application;
    /**
     * Both flags are volatile because they are written and read without a lock, so each thread
     * sees the latest write.
     */
    private volatile boolean enabled;
    private volatile TrackerRecord lastRecord;
    private Disposable subscription;

    private TrackerEmitter() {
    }

    public static TrackerEmitter getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application app) {
        application = app;
        if (subscription == null) {
            subscription = Agent.getTrackerConfiguration().getTrackerBehaviorSubject().subscribe(record -> {
                // Records that arrive while the emitter is disabled are dropped, so turning it off
                // keeps the last stored record unchanged.
                if (enabled) {
                    lastRecord = record;
                }
            });
        }
    }

    public void setEnabled(boolean on) {
        enabled = on;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public TrackerRecord getLastRecord() {
        return lastRecord;
    }
}
