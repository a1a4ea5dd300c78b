/*
 * Writes the stored index into a ReasonIndex builder each time it is invoked. The value is fixed
 * at construction and never range-checked, so the caller decides what counts as a valid position.
 */
package app.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tracker.data.proto.model.ReasonIndex;

public final class ReasonIndexSetter extends Lambda implements Function1 {
    public final int index;

    public ReasonIndexSetter(int index) {
        super(1);
        this.index = index;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ReasonIndex.Builder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ReasonIndex.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setIndex(this.index);
    }
}
