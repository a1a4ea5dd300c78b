package app.chat.engagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.proto.PageEvent;
import app.proto.model.PageInstance;

/**
 * Sets the page to new_follower_page and nothing else. Unlike the other configs, it fills a
 * PageEvent builder, not ItemInfo.
 */
public final class NewFollowerPageConfig extends Lambda implements Function1 {
    public static final NewFollowerPageConfig INSTANCE = new NewFollowerPageConfig();

    public NewFollowerPageConfig() {
        super(1);
    }

    public final void invoke(PageEvent.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setPage(PageInstance.new_follower_page);
    }

    @Override
    public Object invoke(Object o) {
        invoke((PageEvent.Builder) o);
        return Unit.INSTANCE;
    }
}
