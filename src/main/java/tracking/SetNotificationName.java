/*
 * Tracking callback that copies the notification name given by the caller into a TargetInfo
 * builder. The untyped invoke casts its argument, so another builder type throws
 * ClassCastException.
 */
package tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tracker.data.proto.model.TargetInfo;

final class SetNotificationName extends Lambda implements Function1 {
    private final String name;

    SetNotificationName(String name) {
        super(1);
        this.name = name;
    }

    @Override
    public Object invoke(Object o) {
        invoke((TargetInfo.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(TargetInfo.Builder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setName(name);
    }
}
