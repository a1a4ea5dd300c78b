/*
 * Lets a one-argument Kotlin function serve as an RxJava consumer, as the logError references do
 * for the error handlers in NordaLioManager and DialogPayloadHandler.
 */
package app.nordalio;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin function to an Rx consumer.
 */
public final class FunctionConsumer implements Consumer {

    @Override
    public final void accept(Object t) {
        // The check throws if the function returns null; both logError references here return
        // Unit.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(t), "invoke(...)");
    }

    public FunctionConsumer(Function1 function) {
        super();
        this.function = function;
    }

    public final Function1 function;
}
