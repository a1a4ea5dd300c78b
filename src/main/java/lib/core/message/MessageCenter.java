package lib.core.message;

import android.content.Context;

import app.log.AppLogger;
import app.messages.MessagesManager;

/**
 * Starts a check of the community messages (likes, comments, follows) so the message badge shows
 * what arrived while the app was closed; the reason says who asked (1: the remote switches loaded
 * with no unread count yet).
 */
public final class MessageCenter {
    public static final MessageCenter INSTANCE = new MessageCenter();

    private MessageCenter() {
    }

    public void start(Context context, int reason) {
        AppLogger.log("MessageCenter", "detect community messages, reason " + reason);
        MessagesManager.getInstance().detectCommunityMessages();
    }
}
