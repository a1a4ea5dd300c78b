/*
 * Entry points that each build one tracking record with ShareSheetBuilder. A page callback, an
 * event callback and, for notifications, a target callback are attached before track sends the
 * record. The values come either from fixed singletons or from small callbacks that hold the
 * caller's arguments.
 */
package tracking;

import android.content.Context;

import app.tracker.ShareSheetBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.proto.model.ActionType;
import app.proto.model.PageInstance;
import app.proto.model.TargetType2;

public final class PageTracker {
    /**
     * Records the settings page with a click on the my-coupon target.
     */
    public static final void openSettingsPage() {
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        shareSheetBuilder.withPage(SettingsPageAction.INSTANCE);
        shareSheetBuilder.withEvent(CouponClickAction.INSTANCE);
        shareSheetBuilder.track();
    }

    public static final void setNotificationEnabled(Context context, String name, boolean enabled) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(name, "name");
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        shareSheetBuilder.withPage(NotificationSettingPageAction.INSTANCE);
        // The enabled flag becomes notification_on or notification_off, and the name goes to the
        // target info.
        shareSheetBuilder.withEvent(new SetNotificationStatus(enabled));
        shareSheetBuilder.withTargetInfo(new SetNotificationName(name));
        shareSheetBuilder.track();
    }

    public static final void trackPageAction(Context context, PageInstance pageInstance, TargetType2 targetType, ActionType actionType) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(pageInstance, "pageInstance");
        Intrinsics.checkParameterIsNotNull(targetType, "pageType");
        Intrinsics.checkParameterIsNotNull(actionType, "action");
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        shareSheetBuilder.withPage(new SetPageInstance(pageInstance));
        // The action fills the status and the target type fills the category of the event.
        shareSheetBuilder.withEvent(new SetPageAction(actionType, targetType));
        shareSheetBuilder.track();
    }

    static {
        new PageTracker();
    }
}
