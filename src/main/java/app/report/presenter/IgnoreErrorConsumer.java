/*
 * Error consumer whose accept does nothing, so a stream's failures are silently dropped; one
 * shared instance serves every caller.
 */
package app.report.presenter;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public final void accept(Throwable th) {
    }
}
