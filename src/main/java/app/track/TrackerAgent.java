/*
 * Hands out one shared instance through Companion.getTracker and forwards every record to the
 * validation library's own TrackerAgent singleton.
 */
package app.track;

/**
 * The tracker web pages reach through the track bridge. What a page asks to show (its own tracking
 * content, its H5 APM reports) goes to the tracker validation records, tagged with the page as its
 * source, beside the collector's answers for native events; the records are kept only while the
 * validation tool is on.
 */
public final class TrackerAgent {

    public static final Companion Companion = new Companion();

    private static final TrackerAgent TRACKER = new TrackerAgent();

    private TrackerAgent() {
    }

    public void track(String content, String source) {
        // Fully qualified because this class shares the simple name TrackerAgent; content and
        // source pass through unchanged.
        lib.core.validation.view.TrackerAgent.Companion.getInstance().addRecord(content, source);
    }

    /** A named event: its record carries the name before the content. */
    public void track(String eventName, String content, String source) {
        // Example: eventName "click" with content "x" records "click: x" under the same source.
        track(eventName + ": " + content, source);
    }

    public static final class Companion {
        public TrackerAgent getTracker() {
            return TRACKER;
        }
    }
}
