/*
 * Item-section initializer for a click on a message_target with kind on_the_right_side.
 * NotificationTracker.sendMessageIndicatorEvent uses it.
 */
package app.chat.engagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.proto.model.ActionType;
import app.proto.model.ClickSource;
import app.proto.model.ItemInfo;
import app.proto.model.TargetType2;

public final class MessageRightSideClickConfig extends Lambda implements Function1 {
    public static final MessageRightSideClickConfig INSTANCE = new MessageRightSideClickConfig();

    public MessageRightSideClickConfig() {
        super(1);
    }

    public final void invoke(ItemInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setCategory(TargetType2.message_target);
        builder.setStatus(ActionType.click);
        // The kind is what tells this click apart from MessageGotoClickConfig, which shares
        // category message_target and status click.
        builder.setKind(ClickSource.on_the_right_side);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }
}
