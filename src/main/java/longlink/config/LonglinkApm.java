/*
 * Holds the long-link APM switch and four sampling rates in the shared INSTANCE; the static
 * setters write these values and the getters read them from any thread.
 */
package longlink.config;

/**
 * Whether the long link reports its profiles to APM, and the sample rate of each kind
 * (connections, tasks, no-ops, DNS), from the remote config (ApmConfigLoader).
 */
public final class LonglinkApm {

    public static final LonglinkApm INSTANCE = new LonglinkApm();

    /**
     * Reporting stays off until setEnabled is called with true.
     */
    private volatile boolean enabled;
    /**
     * Each rate starts at 1.0 and keeps that value until its setter runs; volatile makes a rate
     * written on one thread visible to readers on other threads.
     */
    private volatile double connRate = 1.0d;
    private volatile double taskRate = 1.0d;
    private volatile double noopRate = 1.0d;
    private volatile double dnsRate = 1.0d;

    private LonglinkApm() {
    }

    /**
     * Each setter writes the instance it is given, not INSTANCE itself.
     */
    public static void setEnabled(LonglinkApm apm, boolean value) {
        apm.enabled = value;
    }

    public static void setConnRate(LonglinkApm apm, double value) {
        apm.connRate = value;
    }

    public static void setTaskRate(LonglinkApm apm, double value) {
        apm.taskRate = value;
    }

    public static void setNoopRate(LonglinkApm apm, double value) {
        apm.noopRate = value;
    }

    public static void setDnsRate(LonglinkApm apm, double value) {
        apm.dnsRate = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public double getConnRate() {
        return connRate;
    }

    public double getTaskRate() {
        return taskRate;
    }

    public double getNoopRate() {
        return noopRate;
    }

    public double getDnsRate() {
        return dnsRate;
    }
}
