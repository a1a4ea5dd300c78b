/*
 * A one-argument function object that, applied to an ItemInfo.Builder, sets its status to the
 * ActionType captured at construction; QrScanTracker passes it to the tracker builder as the event
 * step.
 */
package webview.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.proto.model.ActionType;
import app.proto.model.ItemInfo;

public final class QrButtonTypeSetter extends Lambda implements Function1 {
    public final ActionType actionType;

    public QrButtonTypeSetter(ActionType actionType) {
        super(1);
        this.actionType = actionType;
    }

    @Override
    public Object invoke(Object o) {
        invoke((ItemInfo.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ItemInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setStatus(this.actionType);
    }
}
