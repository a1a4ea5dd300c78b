/*
 * Error callback for RxJava subscriptions that swallows every Throwable, so a failed stream ends
 * quietly.
 */
package app.track.network;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    // Errors are deliberately ignored.
    @Override
    public final void accept(Throwable throwable) {
    }
}
