/*
 * Describes the tracked item for a reason selection: the target is a report reason, the action is
 * selecting one target, and the visibility is the reason in a note report.
 */
package app.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.TargetType2;
import app.proto.model.Visibility;

public final class ReasonSelectEvent extends Lambda implements Function1 {
    public ReasonSelectEvent() {
        super(1);
    }

    public final void invoke(ItemInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setCategory(TargetType2.report_reason);
        builder.setStatus(ActionType.target_select_one);
        builder.setPriority(Visibility.reason_in_note_report);
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((ItemInfo.Builder) obj);
        return Unit.INSTANCE;
    }

    /**
     * It holds no state, so one shared instance is handed to every caller instead of creating a
     * new one.
     */
    public static final ReasonSelectEvent INSTANCE = new ReasonSelectEvent();
}
