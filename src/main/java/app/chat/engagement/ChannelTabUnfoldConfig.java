/*
 * Stateless item-section initializer that marks a channel tab target unfold.
 * NotificationTracker.sendPageEvent hands INSTANCE to itemInfo, and because the class keeps no
 * fields, one instance serves every call.
 */
package app.chat.engagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.TargetType2;

public final class ChannelTabUnfoldConfig extends Lambda implements Function1 {
    public static final ChannelTabUnfoldConfig INSTANCE = new ChannelTabUnfoldConfig();

    public ChannelTabUnfoldConfig() {
        // Arity 1 tells the Kotlin Lambda base class that this is a one-argument function,
        // matching Function1.
        super(1);
    }

    public final void invoke(ItemInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setCategory(TargetType2.channel_tab_target);
        builder.setStatus(ActionType.target_unfold);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }
}
