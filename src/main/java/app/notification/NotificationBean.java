/*
 * An immutable value object for a push waiting to be posted. The constructor normalizes nulls, and
 * the getters hand the values back. folded alone decides both queueing and the shared notification
 * slot.
 */
package app.notification;

/**
 * One push to be shown in the notification shade. A folded push shares notification id 51 with the
 * other folded ones and stays in {@link NotificationQueue} so the "next" button can bring the
 * earlier ones back; an unfolded push gets a notification of its own.
 * <p>
 * The click hands payload, from (the click URL, extra "c"), label, propId and cid to the push
 * click activity, which opens the route the payload carries.
 */
public class NotificationBean {
    private final String title;
    private final String content;
    private final String imageUrl;
    private final String payload;
    private final String from;
    private final String label;
    private final String propId;
    private final String cid;
    /**
     * Fixed at construction, and the only input to shouldQueue.
     */
    private final boolean folded;
    private final String trackInfo;
    /**
     * The one string field left exactly as passed, so it can be null where every other string
     * field is at least "".
     */
    private final String trackKey;

    /**
     * Null strings are kept as empty ones.
     */
    public NotificationBean(String title, String content, String imageUrl, String payload, String from, String label,
                            String propId, String cid, boolean folded, String trackInfo, String trackKey) {
        // Normalizing here lets every getter except getTrackKey return non-null without checks at
        // each read.
        this.title = orEmpty(title);
        this.content = orEmpty(content);
        this.imageUrl = orEmpty(imageUrl);
        this.payload = orEmpty(payload);
        this.from = orEmpty(from);
        this.label = orEmpty(label);
        this.propId = orEmpty(propId);
        this.cid = orEmpty(cid);
        this.folded = folded;
        this.trackInfo = orEmpty(trackInfo);
        // Not run through orEmpty, which matches the nullable getTrackKey.
        this.trackKey = trackKey;
    }

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPayload() {
        return payload;
    }

    public String getFrom() {
        return from;
    }

    public String getLabel() {
        return label;
    }

    public String getPropId() {
        return propId;
    }

    public String getCid() {
        return cid;
    }

    public boolean isFolded() {
        return folded;
    }

    public String getTrackInfo() {
        return trackInfo;
    }

    /**
     * The key the "next" button reports when this push is taken off the queue; may be null.
     */
    public String getTrackKey() {
        return trackKey;
    }

    /**
     * Only folded pushes are kept for the "next" button.
     */
    public boolean shouldQueue() {
        return folded;
    }

    @Override
    public String toString() {
        // Prints only title, folded, label and cid; payload, from, the image URL and the tracking
        // fields are left out.
        return "NotificationBean(title=" + title + ", folded=" + folded + ", label=" + label + ", cid=" + cid + ")";
    }
}
