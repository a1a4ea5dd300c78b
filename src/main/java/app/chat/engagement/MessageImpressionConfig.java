/*
 * Records an impression of a message_target in the item section.
 * NotificationTracker.sendUserMessageEvent uses it.
 */
package app.chat.engagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.TargetType2;

public final class MessageImpressionConfig extends Lambda implements Function1 {
    public static final MessageImpressionConfig INSTANCE = new MessageImpressionConfig();

    public MessageImpressionConfig() {
        super(1);
    }

    /**
     * Only category and status are written here. Unlike the message click configs, it sets no
     * kind.
     */
    public final void invoke(ItemInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setCategory(TargetType2.message_target);
        builder.setStatus(ActionType.impression);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }
}
