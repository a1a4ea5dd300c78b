/*
 * Triggers a community-message check through the messages manager: start() always checks, and
 * refresh() checks only when the unread count is unknown or not positive.
 */
package lib.core.message;

import android.content.Context;

import app.log.AppLogger;
import app.messages.MessagesManager;

/**
 * Starts a check of the community messages (likes, comments, follows) so the message badge shows
 * what arrived while the app was closed; the reason says who asked (1: the remote switches loaded
 * with no unread count yet, 2: a login change).
 */
public final class MessageCenter {
    public static final MessageCenter INSTANCE = new MessageCenter();

    private MessageCenter() {
    }

    public void start(Context context, int reason) {
        // The reason only reaches the log; the check itself is the same for every reason.
        AppLogger.log("MessageCenter", "detect community messages, reason " + reason);
        MessagesManager.getInstance().detectCommunityMessages();
    }

    /**
     * After a login change: the community messages are checked again unless the badge already
     * counts unread ones (count null means the count is not known).
     */
    public void refresh(Context context, Integer unreadCount) {
        // Example: null or 0 starts a check with reason 2, while 3 unread leaves the badge as it
        // is.
        if (unreadCount == null || unreadCount <= 0) {
            start(context, 2);
        }
    }
}
