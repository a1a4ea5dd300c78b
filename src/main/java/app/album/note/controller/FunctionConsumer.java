/*
 * Adapts a Kotlin single-argument function to an RxJava Consumer so lambdas can serve as doOnNext
 * or subscribe callbacks.
 */
package app.album.note.controller;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer<T> implements Consumer<T> {
    public final Function1<T, ?> callback;

    public FunctionConsumer(Function1<T, ?> callback) {
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(T t) {
        // The callback's result is discarded, but a null result throws.
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(t), "invoke(...)");
    }
}
