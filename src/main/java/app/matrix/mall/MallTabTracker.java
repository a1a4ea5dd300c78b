/*
 * A singleton with one tracking call. It builds an event with ShareSheetBuilder, fills the page
 * part with the mall home page and the item part with an impression of the mall home target, then
 * sends it.
 */
package app.matrix.mall;

import app.tracker.ShareSheetBuilder;
import app.proto.model.ActionType;
import app.proto.model.PageInstance;
import app.proto.model.TargetType2;
import kotlin.Unit;

/**
 * Tracking of the mall (store) tab of the index.
 */
public final class MallTabTracker {
    public static final MallTabTracker INSTANCE = new MallTabTracker();

    private MallTabTracker() {
    }

    /**
     * The mall tab came on screen.
     */
    public void trackMallTabShow() {
        new ShareSheetBuilder()
                .withPageEvent(page -> {
                    page.setPageInstance(PageInstance.mall_home);
                    // The lambdas are Kotlin function types, so from Java each one must return
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                })
                .withItemInfo(item -> {
                    item.setStatus(ActionType.impression);
                    item.setCategory(TargetType2.mall_home_target);
                    return Unit.INSTANCE;
                })
                .track();
    }
}
