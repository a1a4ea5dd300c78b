/*
 * Reports analytics events for the app loading page through a singleton. Each public method builds
 * a new ShareSheetBuilder, fills in the page and event sections (plus an extra-info section for
 * exits), then calls track(), so calls share no builder state. The lambdas return Unit.INSTANCE
 * because the builder takes Kotlin function types. exitAndReport pairs the exit event with a
 * PageMonitor record under the same reason.
 */
package app.track;

import app.tracker.ShareSheetBuilder;
import app.core.monitor.page.PageMonitor;

import app.proto.model.ActionType;
import app.proto.model.ClickSource;
import app.proto.model.PageInstance;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    public final void trackPageView() {
        ShareSheetBuilder builder = new ShareSheetBuilder();
        builder.withPage(b -> {
            b.setPageInstance(PageInstance.app_loading_page);
            return Unit.INSTANCE;
        });
        builder.withEvent(b -> {
            b.setAction(ActionType.pageview);
            return Unit.INSTANCE;
        });
        builder.track();
    }

    /**
     * Unlike trackPageView, the event also carries the caller's click source. A null argument
     * fails the Kotlin null check before anything is built.
     */
    public final void trackClick(ClickSource interactionType) {
        Intrinsics.checkParameterIsNotNull(interactionType, "interactionType");
        ShareSheetBuilder builder = new ShareSheetBuilder();
        builder.withPage(b -> {
            b.setPageInstance(PageInstance.app_loading_page);
            return Unit.INSTANCE;
        });
        builder.withEvent(b -> {
            b.setAction(ActionType.click);
            b.setClickSource(interactionType);
            return Unit.INSTANCE;
        });
        builder.track();
    }

    /**
     * The click source is always target_exit_by_click_close, whatever the reason, so an exit_back
     * report carries it too. The reason only goes into the extra-info section.
     */
    public final void trackExit(final String reason) {
        ShareSheetBuilder builder = new ShareSheetBuilder();
        builder.withPage(b -> {
            b.setPageInstance(PageInstance.app_loading_page);
            return Unit.INSTANCE;
        });
        builder.withEvent(b -> {
            b.setAction(ActionType.target_exit);
            b.setClickSource(ClickSource.target_exit_by_click_close);
            return Unit.INSTANCE;
        });
        builder.withExtraInfo(b -> {
            b.setReason(reason);
            return Unit.INSTANCE;
        });
        builder.track();
    }

    public final void trackPageEnd() {
        ShareSheetBuilder builder = new ShareSheetBuilder();
        builder.withPage(b -> {
            b.setPageInstance(PageInstance.app_loading_page);
            return Unit.INSTANCE;
        });
        builder.withEvent(b -> {
            b.setAction(ActionType.page_end);
            return Unit.INSTANCE;
        });
        builder.track();
    }

    public final void trackExitBack() {
        exitAndReport("exit_back");
    }

    /**
     * The event is sent before PageMonitor records the exit, and both get the same reason string.
     */
    public final void exitAndReport(String reason) {
        Intrinsics.checkParameterIsNotNull(reason, "reason");
        trackExit(reason);
        PageMonitor.INSTANCE.recordExit(reason);
    }
}
