/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each emitted value is passed to the
 * function, and its result is dropped after a non-null check.
 */
package album.movecollect;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerWrapper implements Consumer {
    public final Function1 function;

    public final void accept(Object p1) {
        Object result = this.function.invoke(p1);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }

    public ConsumerWrapper(Function1 function) {
        this.function = function;
    }
}
