/*
 * Item-section initializer that writes user category, click status and user_nick_name priority,
 * the same three values as UserNickClickConfig. NotificationTracker.sendMessageUserPageEvent uses
 * this one.
 */
package app.chat.engagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.TargetType2;
import app.proto.model.Visibility;

public final class UserNickClickCopyConfig extends Lambda implements Function1 {
    public static final UserNickClickCopyConfig INSTANCE = new UserNickClickCopyConfig();

    public UserNickClickCopyConfig() {
        super(1);
    }

    public final void invoke(ItemInfo.Builder builder) {
        // The builder must be non-null. This check throws before any field is written.
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setCategory(TargetType2.user);
        builder.setStatus(ActionType.click);
        builder.setPriority(Visibility.user_nick_name);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }
}
