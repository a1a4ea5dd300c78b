/*
 * Marks an item section as unlike_api on a note_comment target.
 * NotificationTracker.sendMessageTrackEvent passes it to itemInfo.
 */
package app.chat.engagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.TargetType2;

public final class CommentUnlikeApiConfig extends Lambda implements Function1 {
    public static final CommentUnlikeApiConfig INSTANCE = new CommentUnlikeApiConfig();

    public CommentUnlikeApiConfig() {
        super(1);
    }

    /**
     * Overwrites category and status on the given builder and leaves every other item field as the
     * builder already has it.
     */
    public final void invoke(ItemInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setCategory(TargetType2.note_comment);
        builder.setStatus(ActionType.unlike_api);
    }

    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }
}
