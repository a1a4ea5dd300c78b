/*
 * Wraps XYNotificationManager.Builder behind fluent setters, each of which forwards one value and
 * returns this. build() then wraps that same builder in an InAppNotification. Calling show() on
 * the result passes the collected values to the manager builder and asks the returned manager to
 * show what is pending.
 */
package app.core.widgets.notification.builder;

import app.notification2.ViewClickListener;
import app.notification2.ViewDragListener;
import app.notification2.XYNotificationManager;

/**
 * Builds an in-app notification banner. {@link InAppNotification#show()} hands it to
 * {@link XYNotificationManager}, which shows its banners one at a time on the resumed activity.
 * Unset values keep the manager's defaults (message icon, 3000 ms, draggable, no animation).
 */
public final class InAppNotificationBuilder {

    /**
     * The built InAppNotification holds this same instance, not a copy. Setters called after
     * build() therefore still change that banner, and every build() from one builder shares its
     * values.
     */
    private final XYNotificationManager.Builder builder = new XYNotificationManager.Builder();

    public InAppNotificationBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public InAppNotificationBuilder setContent(String content) {
        builder.setContent(content);
        return this;
    }

    public InAppNotificationBuilder setIconUrl(String iconUrl) {
        builder.setIconUrl(iconUrl);
        return this;
    }

    /**
     * A Lottie animation next to the icon: the assets folder and the JSON file in it. Either empty
     * means no animation.
     */
    public InAppNotificationBuilder setAnimation(String folder, String assetName) {
        builder.setAnimation(folder, assetName);
        return this;
    }

    public InAppNotificationBuilder setClickListener(ViewClickListener listener) {
        builder.setClickListener(listener);
        return this;
    }

    public InAppNotificationBuilder setDragListener(ViewDragListener listener) {
        builder.setDragListener(listener);
        return this;
    }

    /**
     * How long the banner stays, in milliseconds.
     */
    public InAppNotificationBuilder setShowTime(int millis) {
        // Passed on as given; the 3000 ms default applies only while this is never called.
        builder.setShowTime(millis);
        return this;
    }

    public InAppNotification build() {
        return new InAppNotification(builder);
    }

    /**
     * A built banner.
     */
    public static final class InAppNotification {
        private final XYNotificationManager.Builder builder;

        InAppNotification(XYNotificationManager.Builder builder) {
            this.builder = builder;
        }

        /**
         * Queues the banner; a banner without a title is not queued.
         */
        public XYNotificationManager show() {
            // builder.show() returns the manager these values went to. showPendingNotification()
            // then asks it to display what waits, and the same manager is handed back to the
            // caller.
            XYNotificationManager manager = builder.show();
            manager.showPendingNotification();
            return manager;
        }
    }
}
