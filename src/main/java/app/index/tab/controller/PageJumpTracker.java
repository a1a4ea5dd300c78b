/*
 * Sends a single tracking event for a page jump. It creates a ShareSheetBuilder, gives it one
 * function that sets the page instance on the page event and another that marks the item info as a
 * click-driven goto_page with the given target type, then calls track.
 */
package app.index.tab.controller;

import app.tracker.ShareSheetBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.proto.model.ActionType;
import app.proto.model.ClickSource;
import app.proto.model.ItemInfo;
import app.proto.model.PageEvent;
import app.proto.model.PageInstance;
import app.proto.model.TargetType2;

public final class PageJumpTracker {
    public static final void trackGotoPage(PageInstance pageInstance, TargetType2 targetType) {
        ShareSheetBuilder trackBuilder = new ShareSheetBuilder();
        // Local classes implement Kotlin's Function1 directly, and super(1) gives the lambda an
        // arity of one, the builder it configures.
        final class ApplyPageInstance extends Lambda<Unit> implements Function1<PageEvent.Builder, Unit> {
            ApplyPageInstance() {
                super(1);
            }

            @Override
            public Unit invoke(PageEvent.Builder receiver) {
                receiver.setPageInstance(pageInstance);
                return Unit.INSTANCE;
            }
        }
        trackBuilder.withPageEvent(new ApplyPageInstance());
        final class ApplyGotoPage extends Lambda<Unit> implements Function1<ItemInfo.Builder, Unit> {
            ApplyGotoPage() {
                super(1);
            }

            @Override
            public Unit invoke(ItemInfo.Builder receiver) {
                // Action and click source are the same for every call; only the target type comes
                // from the caller.
                receiver.setAction(ActionType.goto_page);
                receiver.setTargetType(targetType);
                receiver.setClickSource(ClickSource.goto_by_click);
                return Unit.INSTANCE;
            }
        }
        trackBuilder.withItemInfo(new ApplyGotoPage());
        // Called only after both configuring functions have been registered on the builder.
        trackBuilder.track();
    }
}
