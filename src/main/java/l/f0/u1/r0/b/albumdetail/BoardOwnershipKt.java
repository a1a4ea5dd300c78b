package l.f0.u1.r0.b.albumdetail;

import com.lorvodex.entities.ObtaNorDetail;

import app.account.AccountManager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Decides for the board binders whether a board gets owner (edit) controls or visitor (follow)
 * controls.
 */
public final class BoardOwnershipKt {
    // A board with the id "default" counts as the current user's own board.
    public static final boolean isMyBoard(@NotNull ObtaNorDetail obtaNorDetail) {
        Intrinsics.checkParameterIsNotNull(obtaNorDetail, "$this$isMyBoard");
        return Intrinsics.areEqual(obtaNorDetail.getId(), "default") || AccountManager.isMe(obtaNorDetail.getUser().getUserid());
    }
}
