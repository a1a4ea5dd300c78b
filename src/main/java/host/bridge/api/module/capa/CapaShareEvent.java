/*
 * Immutable event: the note and the back-to-index flag are kept as given, while the red packet URL
 * is normalised so that an empty string means there is none.
 */
package host.bridge.api.module.capa;

import com.lorvodex.entities.NoteItemBean;

/**
 * A note the post module has just published: the note to share, whether the user goes back to
 * the home page first, and the red packet the publish earned (its page URL), if any.
 */
public final class CapaShareEvent {
    private final NoteItemBean noteItem;
    private final boolean backToIndex;
    private final String redPacketUrl;

    public CapaShareEvent(NoteItemBean noteItem, boolean backToIndex, String redPacketUrl) {
        this.noteItem = noteItem;
        this.backToIndex = backToIndex;
        // null becomes "", so hasRedPacket is false for both null and "", and redPackaetUrl never
        // returns null.
        this.redPacketUrl = redPacketUrl != null ? redPacketUrl : "";
    }

    public NoteItemBean noteItem() {
        return noteItem;
    }

    public boolean backToIndex() {
        return backToIndex;
    }

    public boolean hasRedPacket() {
        // Example: "" gives false and any one-character URL gives true; the URL is not checked in
        // any other way.
        return redPacketUrl.length() > 0;
    }

    public String redPackaetUrl() {
        return redPacketUrl;
    }
}
