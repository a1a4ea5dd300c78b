/*
 * Reads the 90th percentile of the tracker's last 120000 ms of samples and maps it onto a 0..100
 * score.
 */
package app.base.apm.quality;

import app.base.apm.metrics.sampling.BandwidthTracker;
import app.base.apm.metrics.sampling.PercentileResult;

/**
 * Scores how long API requests took over the last two minutes (90th percentile): 100 up to
 * 200 ms, 0 from 3 s, linear between; unknown without samples.
 */
public final class ApiDurationFactor implements QualityFactor {

    private final BandwidthTracker tracker;

    public ApiDurationFactor(BandwidthTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public double score() {
        PercentileResult p90 = tracker.percentile(0.9d, 120_000L);
        if (p90.sampleCount == 0) {
            return -1;
        }
        // Falls 100 points over the 2800 ms above 200 ms: 1600 ms gives 100 − 1400·100/2800 = 50;
        // results are clamped to 0..100.
        double score = 100 - (p90.value - 200) * 100.0 / 2800;
        return Math.max(0, Math.min(100, score));
    }
}
