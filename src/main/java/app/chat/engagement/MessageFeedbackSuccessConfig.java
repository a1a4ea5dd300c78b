/*
 * Item-section initializer that records feedback_report_success on a message_target.
 * NotificationTracker.sendMessageUserEvent uses its shared INSTANCE.
 */
package app.chat.engagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.TargetType2;

public final class MessageFeedbackSuccessConfig extends Lambda implements Function1 {
    public static final MessageFeedbackSuccessConfig INSTANCE = new MessageFeedbackSuccessConfig();

    public MessageFeedbackSuccessConfig() {
        super(1);
    }

    public final void invoke(ItemInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setCategory(TargetType2.message_target);
        builder.setStatus(ActionType.feedback_report_success);
    }

    /**
     * Casts the untyped argument to ItemInfo.Builder, throwing ClassCastException for anything
     * else, then returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }
}
