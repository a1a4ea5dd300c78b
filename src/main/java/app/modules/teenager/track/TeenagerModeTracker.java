/*
 * Sends one tracking event: a click on the teen-mode target on the settings page.
 */
package app.modules.teenager.track;

import app.proto.model.ActionType;
import app.proto.model.PageInstance;
import app.proto.model.TargetType2;
import app.tracker.ShareSheetBuilder;
import kotlin.Unit;

/**
 * Tracking events of the teenager-mode entry.
 */
public final class TeenagerModeTracker {
    /**
     * Only static methods, so the class is never instantiated.
     */
    private TeenagerModeTracker() {
    }

    /**
     * A tap on the teenager-mode row of the settings page, which opens the teenager-mode guide.
     */
    public static void trackGuideClick() {
        // A fresh builder for every click, so no page or event fields carry over from an earlier
        // event.
        ShareSheetBuilder builder = new ShareSheetBuilder();
        builder.withPage(page -> {
            page.setPageInstance(PageInstance.settings_page);
            // These blocks are Kotlin functions called from Java, so each must return
            // Unit.INSTANCE itself.
            return Unit.INSTANCE;
        });
        builder.withEvent(event -> {
            event.setCategory(TargetType2.teen_mode_page_target);
            event.setAction(ActionType.click);
            return Unit.INSTANCE;
        });
        // track() is called only after both the page block and the event block are set on the
        // builder.
        builder.track();
    }
}
