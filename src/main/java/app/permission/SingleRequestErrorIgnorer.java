/*
 * Discards any Throwable; PermissionCallbackTask passes the shared INSTANCE as its subscription's
 * error handler.
 */
package app.permission;

import io.reactivex.functions.Consumer;

public final class SingleRequestErrorIgnorer<T> implements Consumer<Throwable> {
    public static final SingleRequestErrorIgnorer INSTANCE = new SingleRequestErrorIgnorer();

    @Override
    public final void accept(Throwable throwable) {}
}
