/*
 * Tracking callback that copies a caller-given action into the status and a caller-given target
 * type into the category of an ItemInfo builder, as used by trackPageAction.
 */
package tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.TargetType2;

final class SetPageAction extends Lambda implements Function1 {
    private final ActionType actionType;
    private final TargetType2 targetType;

    SetPageAction(ActionType actionType, TargetType2 targetType) {
        super(1);
        this.actionType = actionType;
        this.targetType = targetType;
    }

    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ItemInfo.Builder builder) {
        // Both fields were already null-checked in trackPageAction, so only the builder is checked
        // here.
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setStatus(actionType);
        builder.setCategory(targetType);
    }
}
