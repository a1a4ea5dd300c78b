package app.track.network;

import o.a.i0.g;

/**
 * Stateless, so the single INSTANCE is shared by every subscription that uses it.
 */
public final class IgnoreErrorConsumer<T> implements g<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    // Errors are deliberately ignored.
    @Override
    public final void accept(Throwable throwable) {
    }
}
