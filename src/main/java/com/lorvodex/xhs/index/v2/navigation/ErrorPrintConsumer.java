/*
 * Rx error handler that prints the stack trace of each throwable it receives; INSTANCE is a
 * shared, stateless instance.
 */
package com.lorvodex.xhs.index.v2.navigation;

import io.reactivex.functions.Consumer;

public final class ErrorPrintConsumer<T> implements Consumer<Throwable> {
    public static final ErrorPrintConsumer INSTANCE = new ErrorPrintConsumer();

    public ErrorPrintConsumer() {
    }

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
