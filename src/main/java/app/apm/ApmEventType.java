package app.apm;

/**
 * The kind of an APM event.
 */
public enum ApmEventType {
    /** A named custom trace with parameters. */
    CUSTOM_EVENT_TRACE
}
