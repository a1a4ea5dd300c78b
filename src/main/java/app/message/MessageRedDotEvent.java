/*
 * An immutable value sent through the message red-dot subject; the class is not final, so
 * subclasses may add data.
 */
package app.message;

/**
 * A red dot that arrived for a message entry; trackTag names it for tracking.
 */
public class MessageRedDotEvent {
    private final String trackTag;

    public MessageRedDotEvent(String trackTag) {
        this.trackTag = trackTag;
    }

    public String getTrackTag() {
        return trackTag;
    }
}
