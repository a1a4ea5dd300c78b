/*
 * Records push analytics: each call builds a fresh ShareSheetBuilder, fills its page, message
 * target and event through Kotlin callbacks, then sends it with track(). Both methods record a
 * notif_badge impression and differ only in the page instance and in where the target id comes
 * from. Builders are never shared or reused between calls.
 */
package app.push.tracker;

import android.app.Notification;
import android.content.Context;

import app.notification.PushLog;
import app.proto.model.ActionType;
import app.proto.model.PageInstance;
import app.proto.model.TargetType2;
import app.tracker.ShareSheetBuilder;
import kotlin.Unit;

/**
 * Tracks the pushes of the app: a system notification that was posted, and a push event named by
 * a tag (a red dot that arrived).
 */
public final class PushTracker {

    /**
     * PushTracker has only static methods, so the private constructor prevents instances.
     */
    private PushTracker() {
    }

    /**
     * One impression on the message push page, carrying the push's track info as the message id.
     */
    public static void trackNotification(Context context, final String trackInfo, Notification notification) {
        // The log is written before any tracking, so every posted notification is logged,
        // including one whose track info is null.
        PushLog.log("PushTracker", "notification posted: " + trackInfo);
        ShareSheetBuilder tracker = new ShareSheetBuilder();
        tracker.withPage(page -> {
            page.setPageInstance(PageInstance.message_push_page);
            return Unit.INSTANCE;
        });
        tracker.withMessageTarget(target -> {
            // A null track info is sent as an empty id rather than failing, so the impression is
            // still recorded.
            target.setId(trackInfo != null ? trackInfo : "");
            return Unit.INSTANCE;
        });
        // Each callback returns Unit.INSTANCE because the builder takes Kotlin functions that must
        // return Unit.
        tracker.withEvent(event -> {
            event.setTargetType(TargetType2.notif_badge);
            event.setAction(ActionType.impression);
            return Unit.INSTANCE;
        });
        // track() comes last so that the page, target and event are all set when the event is
        // sent.
        tracker.track();
    }

    /**
     * One impression of the badge named by trackTag; an empty tag is not tracked.
     */
    public static void trackPushEvent(Context context, final String trackTag) {
        // Returning before the builder is made means a null or empty tag records nothing at all,
        // unlike trackNotification, which still tracks an empty id.
        if (trackTag == null || trackTag.isEmpty()) {
            return;
        }
        ShareSheetBuilder tracker = new ShareSheetBuilder();
        tracker.withPage(page -> {
            // Badge events are recorded on the message home page, while posted notifications are
            // recorded on the message push page.
            page.setPageInstance(PageInstance.message_home_page);
            return Unit.INSTANCE;
        });
        tracker.withMessageTarget(target -> {
            target.setId(trackTag);
            return Unit.INSTANCE;
        });
        tracker.withEvent(event -> {
            event.setTargetType(TargetType2.notif_badge);
            event.setAction(ActionType.impression);
            return Unit.INSTANCE;
        });
        tracker.track();
    }
}
