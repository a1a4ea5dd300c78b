/*
 * A stateless one-argument function that fills an ItemInfo builder with a fixed category and
 * status; TabRegistry passes the shared INSTANCE to ShareSheetBuilder.setItemInfo.
 */
package app.index.builders.navigation;

import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.TargetType2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChannelTabConfigurator extends Lambda implements Function1 {
    public static final ChannelTabConfigurator INSTANCE = new ChannelTabConfigurator();

    public ChannelTabConfigurator() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }

    /**
     * Throws if the builder is null. Otherwise it always writes the same two enum values, so
     * calling it again changes nothing.
     */
    public final void invoke(ItemInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setCategory(TargetType2.channel_tab_target);
        builder.setStatus(ActionType.goto_page);
    }
}
