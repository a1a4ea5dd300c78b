/*
 * An immutable pair set once in the constructor. For example, (3, false) means a badge showing 3,
 * (0, true) a plain dot and (0, false) no badge.
 */
package app.messages;

/**
 * State of the message tab's badge: a count when there are unread messages, otherwise a plain
 * dot or nothing.
 */
public final class MessageRedDotEvent {
    private final int unreadCount;
    private final boolean showRedDot;

    public MessageRedDotEvent(int unreadCount, boolean showRedDot) {
        this.unreadCount = unreadCount;
        this.showRedDot = showRedDot;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isShowRedDot() {
        return showRedDot;
    }
}
