/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept invokes the function with
 * each value and discards its result.
 */
package xhs.album.note.itembinder.controller;

import kotlin.jvm.functions.Function1;

public final class ConsumerWrapper implements io.reactivex.functions.Consumer {

    public final Function1 function;

    public ConsumerWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object o) {
        function.invoke(o);
    }
}
