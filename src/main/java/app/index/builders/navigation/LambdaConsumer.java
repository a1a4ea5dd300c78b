/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer.
 */
package app.index.builders.navigation;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaConsumer implements Consumer {
    public final Function1 function;

    public LambdaConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // The function's result is thrown away, but a null result makes accept throw instead of
        // returning quietly.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(obj), "invoke(...)");
    }
}
