package app.report.presenter;

import o.a.i0.Consumer;

/**
 * Discards every error. It is used where a failed load should leave the screen as it is.
 */
public final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public final void accept(Throwable th) {
    }
}
