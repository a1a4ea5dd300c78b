/*
 * A singleton that sends one tracking event: an impression of the trend feed target on the explore
 * feed page. It builds the event with ShareSheetBuilder, whose page and item lambdas each return
 * Unit.INSTANCE.
 */
package app.matrix.trend.track;

import app.tracker.ShareSheetBuilder;
import app.proto.model.ActionType;
import app.proto.model.PageInstance;
import app.proto.model.TargetType2;
import kotlin.Unit;

/**
 * Tracking of the tip that points at the trend tab.
 */
public final class TrendGuideTracker {
    public static final TrendGuideTracker INSTANCE = new TrendGuideTracker();

    private TrendGuideTracker() {
    }

    /**
     * The tip was shown over the explore feed.
     */
    public void trackTipShow() {
        new ShareSheetBuilder()
                .withPageEvent(page -> {
                    page.setPageInstance(PageInstance.explore_feed);
                    return Unit.INSTANCE;
                })
                .withItemInfo(item -> {
                    item.setStatus(ActionType.impression);
                    // Same shape as the mall tab tracking; only the page instance and the category
                    // differ.
                    item.setCategory(TargetType2.trend_feed_target);
                    return Unit.INSTANCE;
                })
                .track();
    }
}
