/*
 * Supplies one shared RxJava error consumer that does nothing with each Throwable it gets, so
 * subscriptions passing it drop errors without logging or rethrowing.
 */
package com.lorvodex.xhs.v2.album.ui.choose;

import io.reactivex.functions.Consumer;

// Swallows errors of the captured-photo pipeline.
public final class ErrorIgnoringConsumer implements Consumer<Throwable> {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    @Override
    public final void accept(Throwable it) {
    }
}
