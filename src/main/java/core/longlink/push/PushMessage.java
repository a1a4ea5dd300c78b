/*
 * Holds one pushed message, with its timestamp, numeric id and text payload, all set once in the
 * constructor.
 */
package core.longlink.push;

/**
 * One push received on a long-link topic. The id is numeric; a push whose id is missing or not
 * a number carries -1, which readers treat as invalid.
 */
public final class PushMessage {
    private final long timestamp;
    private final long pushId;
    private final String payload;

    public PushMessage(long timestamp, long pushId, String payload) {
        this.timestamp = timestamp;
        this.pushId = pushId;
        // A null payload is stored as "", so readers need no null check.
        this.payload = payload != null ? payload : "";
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getPushId() {
        return pushId;
    }

    /**
     * The pushed text, usually JSON; never null.
     */
    public String getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        // The full payload goes into the text, so a large push makes a long string.
        return "PushMessage(timestamp=" + timestamp + ", pushId=" + pushId + ", payload=" + payload + ")";
    }
}
