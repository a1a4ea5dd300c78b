package app.setting;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to an Rx consumer.
 */
public final class LambdaConsumer<T> implements Consumer<T> {
    public final Function1 action;

    public LambdaConsumer(Function1 function) {
        this.action = function;
    }

    @Override
    public final void accept(T t) {
        // The function's return value is discarded. Anything it throws propagates out of accept.
        this.action.invoke(t);
    }
}
