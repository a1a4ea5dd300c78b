/*
 * Turns RequestErrorTracker's error rate into a 0..100 quality score.
 */
package app.base.apm.quality;

import app.base.apm.netinfo.RequestErrorTracker;

/** Scores the share of requests that succeeded since the tracker was last flushed. */
public final class RequestErrorFactor implements QualityFactor {

    private final RequestErrorTracker tracker;

    public RequestErrorFactor(RequestErrorTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public double score() {
        // E.g. a rate of 0.3 gives 70; with nothing recorded it gives 100, never unknown.
        return 100 * (1 - tracker.errorRate());
    }
}
