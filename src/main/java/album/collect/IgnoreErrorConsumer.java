/*
 * Error consumer with an empty body. Any Throwable passed to it is dropped, and the one shared
 * INSTANCE serves every subscriber.
 */
package album.collect;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public final void accept(Throwable it) {
    }
}
