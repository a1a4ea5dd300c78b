/*
 * Item-section initializer that sets only the page_end status, with no category.
 * NotificationTracker.sendPageInstanceEvent pairs it with a page count.
 */
package app.chat.engagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.proto.model.ActionType;
import app.proto.model.ItemInfo;

public final class PageEndConfig extends Lambda implements Function1 {
    public static final PageEndConfig INSTANCE = new PageEndConfig();

    public PageEndConfig() {
        super(1);
    }

    /**
     * Category is not written, so whatever the builder holds for it is left unchanged.
     */
    public final void invoke(ItemInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setStatus(ActionType.page_end);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }
}
