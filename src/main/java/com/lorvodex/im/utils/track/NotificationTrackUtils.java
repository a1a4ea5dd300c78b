/*
 * Sends page events for the notification page. Both public calls go through track, which picks the
 * page with pageFor and builds one event. There is no state; each call builds and sends its own
 * tracker.
 */
package com.lorvodex.im.utils.track;

import android.app.Activity;

import app.proto.model.ActionType;
import app.proto.model.PageInstance;
import app.tracker.ShareSheetBuilder;
import kotlin.Unit;

/**
 * Tracking of the notification page: system notices ("sysNotification") on the system page,
 * every other type on the push page.
 */
public final class NotificationTrackUtils {

    /**
     * Java callers reach the methods through this field, as in
     * NotificationTrackUtils.Companion.trackPageView(type).
     */
    public static final Companion Companion = new Companion();

    private NotificationTrackUtils() {
    }

    public static final class Companion {
        private Companion() {
        }

        private PageInstance pageFor(String notificationType) {
            // The literal comes first, so a null type goes to the push page without throwing; only
            // an exact, case-sensitive match picks the system page.
            return "sysNotification".equals(notificationType) ? PageInstance.message_system_page : PageInstance.message_push_page;
        }

        /**
         * The page was opened.
         */
        public void trackPageView(String notificationType) {
            track(notificationType, ActionType.pageview);
        }

        /**
         * The page was shown in the given activity.
         */
        public void trackPageImpression(Activity activity, String notificationType) {
            track(notificationType, ActionType.impression);
        }

        private void track(final String notificationType, final ActionType action) {
            // A fresh builder per call, so a page view and an impression are sent as separate
            // events.
            ShareSheetBuilder tracker = new ShareSheetBuilder();
            tracker.withPage(page -> {
                page.setPageInstance(pageFor(notificationType));
                // The lambdas return Unit.INSTANCE because the builder takes Kotlin functions that
                // return Unit.
                return Unit.INSTANCE;
            });
            tracker.withEvent(event -> {
                event.setAction(action);
                return Unit.INSTANCE;
            });
            tracker.track();
        }
    }
}
