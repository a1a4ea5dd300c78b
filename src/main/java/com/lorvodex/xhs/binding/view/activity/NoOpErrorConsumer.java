/*
 * Stateless RxJava Consumer of Throwable whose accept ignores its argument; the single shared
 * INSTANCE serves as an onError handler.
 */
package com.lorvodex.xhs.binding.view.activity;

import io.reactivex.functions.Consumer;

// Swallows errors from the countdown stream.
public final class NoOpErrorConsumer<T> implements Consumer<Throwable> {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer<>();

    @Override
    public final void accept(Throwable th) {
    }
}
