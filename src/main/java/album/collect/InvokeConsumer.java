/*
 * An RxJava Consumer that passes each emitted value to a Kotlin Function1 and throws if that
 * function returns null.
 */
package album.collect;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InvokeConsumer implements Consumer {
    public final Function1 action;

    public InvokeConsumer(Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        Object invoke = this.action.invoke(obj);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
