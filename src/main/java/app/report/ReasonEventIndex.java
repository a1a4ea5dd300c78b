/*
 * Copies a stored integer into a ReasonIndex builder when invoked, so the position of the chosen
 * reason travels with the tracking event. Any int, including a negative one, is passed on
 * unchecked.
 */
package app.report;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tracker.data.proto.model.ReasonIndex;

public final class ReasonEventIndex extends Lambda implements Function1 {
    public final int index;

    public ReasonEventIndex(int index) {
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
