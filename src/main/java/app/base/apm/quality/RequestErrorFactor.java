package app.base.apm.quality;

import app.base.apm.netinfo.RequestErrorTracker;

/** Scores the share of requests that succeeded since the tracker was last flushed; unknown without any. */
public final class RequestErrorFactor implements QualityFactor {

    private final RequestErrorTracker tracker;

    public RequestErrorFactor(RequestErrorTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public double score() {
        double errorRate = tracker.errorRate();
        return errorRate < 0 ? -1 : 100 * (1 - errorRate);
    }
}
