/*
 * Tags a tracked item as a note whose report submission was attempted. Unlike the upload and
 * reason events, it does not call setPriority, so visibility is left as the builder had it.
 */
package app.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.TargetType2;

public final class SubmitAttemptEvent extends Lambda implements Function1 {
    public SubmitAttemptEvent() {
        super(1);
    }

    public final void invoke(ItemInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setCategory(TargetType2.note);
        builder.setStatus(ActionType.target_submit_attempt);
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((ItemInfo.Builder) obj);
        return Unit.INSTANCE;
    }

    /**
     * It is stateless, so ReportHelper reuses this one shared instance for every submit with a
     * reason.
     */
    public static final SubmitAttemptEvent INSTANCE = new SubmitAttemptEvent();
}
