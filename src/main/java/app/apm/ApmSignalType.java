package app.apm;

/**
 * The channel an APM event is reported through.
 */
public enum ApmSignalType {
    /** Reported together with the tracker's events. */
    TRACKER_SIGNALE
}
