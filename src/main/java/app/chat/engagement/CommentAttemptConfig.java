/*
 * Item-section initializer for a comment_attempt action on a note_comment target, passed by
 * NotificationTracker.sendIndicatorEvent. It writes only category and status.
 */
package app.chat.engagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.TargetType2;

public final class CommentAttemptConfig extends Lambda implements Function1 {
    public static final CommentAttemptConfig INSTANCE = new CommentAttemptConfig();

    public CommentAttemptConfig() {
        super(1);
    }

    public final void invoke(ItemInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setCategory(TargetType2.note_comment);
        builder.setStatus(ActionType.comment_attempt);
    }

    /**
     * Bridge from the erased Function1 signature to the typed overload. The Unit return satisfies
     * Kotlin's lambda contract.
     */
    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }
}
