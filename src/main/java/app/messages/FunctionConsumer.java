/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer, calling it with each item and
 * discarding whatever it returns.
 */
package app.messages;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer
        implements Consumer {
    public final Function1 function;

    public FunctionConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object object) {
        this.function.invoke(object);
    }
}
