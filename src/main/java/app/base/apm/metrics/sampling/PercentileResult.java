/*
 * Immutable pair filled by BandwidthTracker.percentile; the fields are public and the getters
 * return them.
 */
package app.base.apm.metrics.sampling;

/** A percentile of recent samples: its value and how many samples it was taken from. */
public final class PercentileResult {

    public final long value;
    /**
     * 0 means no sample fell in the window, and value is then 0 too; ApiDurationFactor checks it
     * to report unknown.
     */
    public final int sampleCount;

    public PercentileResult(long value, int sampleCount) {
        this.value = value;
        this.sampleCount = sampleCount;
    }

    public long getValue() {
        return value;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    @Override
    public String toString() {
        return "PercentileResult(value=" + value + ", sampleCount=" + sampleCount + ")";
    }
}
