/*
 * Adapts a Kotlin Function1 to an RxJava Consumer so that function objects can be passed as
 * subscribe callbacks; accept discards the function's return value.
 */
package app.blacklist;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class FunctionConsumer<T> implements Consumer<T> {
    public final Function1 function;

    public FunctionConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(T t) {
        Function1 function1 = this.function;
        function1.invoke(t);
    }
}
