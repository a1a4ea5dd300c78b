/*
 * Function applied to a tracker ItemInfo.Builder that records whether the theme was switched to
 * dark; DarkModeController.trackDarkModeChange creates one for each change.
 */
package l.f0.u1.r0.darkmode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.proto.model.ActionType;
import app.proto.model.ItemInfo;

public final class ThemeModeAction extends Lambda implements Function1 {
    public final boolean dark;

    public ThemeModeAction(boolean dark) {
        super(1);
        this.dark = dark;
    }

    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ItemInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setStatus(this.dark ? ActionType.dark_mode_open : ActionType.dark_mode_closed);
    }
}
