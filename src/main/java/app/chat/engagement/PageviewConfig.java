/*
 * Sets the item-section status to pageview and nothing else.
 * NotificationTracker.sendFlaggedPageEvent passes its shared INSTANCE.
 */
package app.chat.engagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.proto.model.ActionType;
import app.proto.model.ItemInfo;

public final class PageviewConfig extends Lambda implements Function1 {
    public static final PageviewConfig INSTANCE = new PageviewConfig();

    public PageviewConfig() {
        super(1);
    }

    /**
     * Unlike most configs in this package, it writes no category, only status.
     */
    public final void invoke(ItemInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setStatus(ActionType.pageview);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }
}
