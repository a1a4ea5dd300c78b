/*
 * Builds each event with a ShareSheetBuilder: page(pageCode) fills the page part, a Function1
 * fills the item part, and track sends the result. trackPageView sets only the pageview action.
 * trackAction and its default-argument form both end in trackEvent with no target type, so every
 * action event takes one code path. Each call builds a fresh builder and shares no state with
 * other calls.
 */
package app.core.login.track;

import android.text.TextUtils;

import app.proto.model.ActionType;
import app.proto.model.ClickSource;
import app.proto.model.ItemInfo;
import app.proto.model.PageEvent;
import app.proto.model.TargetType2;
import app.tracker.ShareSheetBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tracking of the welcome and login pages: each event carries the page's code as page instance id.
 */
public final class LoginTrackHelper {

    public static final LoginTrackHelper INSTANCE = new LoginTrackHelper();

    private LoginTrackHelper() {
    }

    /** The page was shown. */
    public final void trackPageView(final String pageCode) {
        new ShareSheetBuilder()
                .withPage(page(pageCode))
                .withEvent(new Function1<ItemInfo.Builder, Unit>() {
                    @Override
                    public Unit invoke(ItemInfo.Builder builder) {
                        // Only the action type is set; a page view has no click source, target or
                        // label.
                        builder.setActionType(ActionType.pageview);
                        return Unit.INSTANCE;
                    }
                })
                .track();
    }

    /**
     * An action on the page; loginType (the login way it is about) is left out when empty.
     */
    public final void trackAction(String pageCode, ActionType action, ClickSource clickSource, String loginType) {
        trackEvent(pageCode, action, clickSource, null, loginType);
    }

    /**
     * Kotlin default-argument form: bit 8 of mask leaves loginType empty.
     */
    public static void trackAction(LoginTrackHelper helper, String pageCode, ActionType action, ClickSource clickSource, String loginType, int mask, Object marker) {
        // Example: mask 8 with loginType "qq" sends an empty string, so no label is set; with mask
        // 0, "qq" becomes the label.
        helper.trackAction(pageCode, action, clickSource, (mask & 8) != 0 ? "" : loginType);
    }

    /**
     * An action with its click source and target; null ones and an empty loginType are left out.
     */
    public final void trackEvent(String pageCode, final ActionType action, final ClickSource clickSource, final TargetType2 targetType, final String loginType) {
        new ShareSheetBuilder()
                .withPage(page(pageCode))
                .withEvent(new Function1<ItemInfo.Builder, Unit>() {
                    @Override
                    public Unit invoke(ItemInfo.Builder builder) {
                        builder.setActionType(action);
                        // Null click sources and targets are skipped instead of being passed to
                        // the builder, so those fields stay unset.
                        if (clickSource != null) {
                            builder.setClickSource(clickSource);
                        }
                        if (targetType != null) {
                            builder.setTargetType(targetType);
                        }
                        // TextUtils.isEmpty treats null and "" alike, so the label is set only for
                        // a non-empty loginType.
                        if (!TextUtils.isEmpty(loginType)) {
                            builder.setLabel(loginType);
                        }
                        return Unit.INSTANCE;
                    }
                })
                .track();
    }

    /**
     * Shared by both event paths; each call returns a new function bound to that page code.
     */
    private static Function1<PageEvent.Builder, Unit> page(final String pageCode) {
        return new Function1<PageEvent.Builder, Unit>() {
            @Override
            public Unit invoke(PageEvent.Builder builder) {
                builder.setPageInstanceId(pageCode);
                return Unit.INSTANCE;
            }
        };
    }
}
