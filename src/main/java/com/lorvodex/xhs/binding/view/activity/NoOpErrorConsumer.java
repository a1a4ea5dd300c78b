package com.lorvodex.xhs.binding.view.activity;

import o.a.i0.g;

// Swallows errors from the countdown stream.
public final class NoOpErrorConsumer<T> implements g<Throwable> {
    /**
     * The class is stateless, so one shared instance serves all callers, and errors are dropped
     * without logging.
     */
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer<>();

    @Override
    public final void accept(Throwable th) {
    }
}
