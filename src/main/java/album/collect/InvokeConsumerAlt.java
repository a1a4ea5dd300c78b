/*
 * Like InvokeConsumer, it passes each value to the wrapped Function1; a null return raises an
 * exception from the Intrinsics check.
 */
package album.collect;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InvokeConsumerAlt implements Consumer {
    public final Function1 action;

    public InvokeConsumerAlt(Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        Object invoke = this.action.invoke(obj);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
