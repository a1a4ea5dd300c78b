/*
 * The host app implements this interface and the follow feed calls it to post page-visibility,
 * board, refresh, share and video-detail events and to run the bind-phone check.
 */
package app.matrix.followfeed.callback;

import android.content.Context;

import com.lorvodex.matrix.followfeed.entities.NoteFeed;

/**
 * What the follow feed asks of the app: the events it cannot post itself and the bind-phone check.
 */
public interface FollowFeedCallback {

    void changeFragmentStatus(String page, boolean visible);

    void sendBoardUpdateEvent();

    void sendFollowFeedRefreshEvent();

    void sendNoteShareEvent(String id);

    /**
     * Whether the bind-phone page was (or, without showDialog, would be) shown instead of the action.
     */
    boolean sendShowBindPhoneEvent(Context context, boolean showDialog);

    /**
     * Gets the whole note feed item, while sendNoteShareEvent gets only an id.
     */
    void sendVideoDetailEvent(NoteFeed noteFeed);
}
