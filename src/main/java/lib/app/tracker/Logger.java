/*
 * Both tracking methods first write a line to the push log, then build a ShareSheetBuilder event
 * with the push page, a message target whose id is the given string, and a click action. Only the
 * target type differs: fe_button for widget buttons and notif_badge for the next button. The
 * constructor is private, so INSTANCE is the only instance.
 */
package lib.app.tracker;

import android.content.Context;

import app.notification.PushLog;
import app.proto.model.ActionType;
import app.proto.model.PageInstance;
import app.proto.model.TargetType2;
import app.tracker.ShareSheetBuilder;
import kotlin.Unit;

/**
 * Log and click tracking of the notification-shade entries: the resident search widget's buttons
 * and the "next" button of folded pushes.
 */
public final class Logger {

    public static final Logger INSTANCE = new Logger();

    /**
     * Every line this class logs goes to the push log under this tag.
     */
    private static final String TAG = "NotificationWidgets";

    private Logger() {
    }

    public void log(String message) {
        PushLog.log(TAG, message);
    }

    /**
     * A click on the widget button named by label (shop, search, setting, post).
     */
    public void trackWidgetClick(final String label) {
        log("widget click: " + label);
        ShareSheetBuilder tracker = new ShareSheetBuilder();
        tracker.withPage(page -> {
            page.setPageInstance(PageInstance.message_push_page);
            return Unit.INSTANCE;
        });
        tracker.withMessageTarget(target -> {
            target.setId(label);
            return Unit.INSTANCE;
        });
        tracker.withEvent(event -> {
            event.setTargetType(TargetType2.fe_button);
            event.setAction(ActionType.click);
            return Unit.INSTANCE;
        });
        // Sends the event once page, target and event are all set; each setter lambda returns Unit
        // because the builder takes Kotlin functions.
        tracker.track();
    }

    /**
     * A click on the "next" button of folded pushes; trackKey names the push it brought back.
     */
    public void trackButtonClick(Context context, final String trackKey) {
        log("next button click: " + trackKey);
        ShareSheetBuilder tracker = new ShareSheetBuilder();
        tracker.withPage(page -> {
            page.setPageInstance(PageInstance.message_push_page);
            return Unit.INSTANCE;
        });
        tracker.withMessageTarget(target -> {
            target.setId(trackKey);
            return Unit.INSTANCE;
        });
        tracker.withEvent(event -> {
            // notif_badge rather than fe_button keeps these clicks apart from widget clicks in the
            // tracked data.
            event.setTargetType(TargetType2.notif_badge);
            event.setAction(ActionType.click);
            return Unit.INSTANCE;
        });
        tracker.track();
    }
}
