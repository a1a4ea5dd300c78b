/*
 * One mutable holder, reached through Agent, for the session id, a test-environment flag and a
 * publish subject; the two plain fields are volatile, so a write on one thread shows on others.
 */
package lib.core.tracker.config;

import io.reactivex.subjects.PublishSubject;
import tracking.proto.schema.model.TrackerRecord;

/**
 * The running tracker's state others may read or change: the session id, and the stream of
 * tracked events (trackerBehaviorSubject).
 */
public final class TrackerConfiguration {

    private volatile String sessionId = "";
    private volatile boolean testEnvironment;
    /**
     * A PublishSubject passes on only the events tracked after a subscriber joins; earlier ones
     * are not replayed.
     */
    private final PublishSubject<TrackerRecord> trackerBehaviorSubject = PublishSubject.create();

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String id) {
        // Null becomes the empty string, so getSessionId never returns null.
        sessionId = id == null ? "" : id;
    }

    /** Whether APM reports go to the test environment (developer setting). */
    public boolean isTestEnvironment() {
        return testEnvironment;
    }

    public void setTestEnvironment(boolean on) {
        testEnvironment = on;
    }

    public PublishSubject<TrackerRecord> getTrackerBehaviorSubject() {
        return trackerBehaviorSubject;
    }
}
