/*
 * Labels an item section as a click on a user target, without a priority.
 * NotificationTracker.sendMessageUserPageNoTarget uses it.
 */
package app.chat.engagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.TargetType2;

public final class UserClickConfig extends Lambda implements Function1 {
    public static final UserClickConfig INSTANCE = new UserClickConfig();

    public UserClickConfig() {
        super(1);
    }

    /**
     * Same category and status as UserNickClickConfig, minus the user_nick_name priority.
     */
    public final void invoke(ItemInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setCategory(TargetType2.user);
        builder.setStatus(ActionType.click);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }
}
