/*
 * Maps each click event to a new ClickInfo of type FOLLOW; BoardItemBinder.bindFollowClick, used
 * by the full bind and the FOLLOW payload path, passes taps through the shared INSTANCE.
 */
package obtanor.adapter;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FollowClickMapper<T, R> implements Function<Unit, BoardItemBinder.ClickInfo> {
    public static final FollowClickMapper INSTANCE = new FollowClickMapper();

    @Override
    @NotNull
    public final BoardItemBinder.ClickInfo apply(@NotNull Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new BoardItemBinder.ClickInfo(BoardItemBinder.ClickType.FOLLOW);
    }
}
