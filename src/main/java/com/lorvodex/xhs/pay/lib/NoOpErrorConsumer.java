/*
 * Error handler that discards the throwable; ConsumeResultForwarder uses it so errors on its
 * one-item hop stream are ignored.
 */
package com.lorvodex.xhs.pay.lib;

import io.reactivex.functions.Consumer;

@SuppressWarnings({"unchecked"})
public final class NoOpErrorConsumer<T> implements Consumer<Throwable> {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
    }
}
