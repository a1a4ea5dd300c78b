/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: each accepted value is passed to the function
 * and its result discarded.
 */
package report.consumer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
    public final Function1 transform;

    public FunctionConsumer(Function1 transform) {
        this.transform = transform;
    }

    @Override
    public final void accept(Object p1) {
        this.transform.invoke(p1);
    }
}
