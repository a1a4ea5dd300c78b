/*
 * Labels an item section as a click on a message_target whose kind is goto_by_click.
 * NotificationTracker.sendMessageEvent hands its INSTANCE to itemInfo.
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

public final class MessageGotoClickConfig extends Lambda implements Function1 {
    public static final MessageGotoClickConfig INSTANCE = new MessageGotoClickConfig();

    public MessageGotoClickConfig() {
        super(1);
    }

    public final void invoke(ItemInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setCategory(TargetType2.message_target);
        builder.setStatus(ActionType.click);
        // The kind separates this click from MessageRightSideClickConfig, which sets the same
        // category and status but uses on_the_right_side.
        builder.setKind(ClickSource.goto_by_click);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }
}
