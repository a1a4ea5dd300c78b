/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so accept just calls the function
 * with each value.
 */
package app.ui;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerAdapter implements Consumer {
    public final Function1 action;

    public ConsumerAdapter(Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object value) {
        Object invoke = this.action.invoke(value);
        // The function must not return null; a null result makes this Kotlin check throw instead
        // of returning.
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
