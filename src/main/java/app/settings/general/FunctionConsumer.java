/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer and runs the function on each item.
 */
package app.settings.general;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // The function's result is thrown away, but a null result throws instead of passing
        // silently.
        Intrinsics.checkExpressionValueIsNotNull((Object) this.function.invoke(obj), "invoke(...)");
    }
}
