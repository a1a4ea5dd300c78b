/*
 * Shared RxJava error consumer that discards every Throwable it receives, so a failing
 * subscription simply ends without further action.
 */
package app.index.tab.controller;

import io.reactivex.functions.Consumer;

// Error handler that ignores the error.
public final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public final void accept(Throwable throwable) {
    }
}
