/*
 * Discards any Throwable; PermissionResultTask passes the shared INSTANCE as its subscription's
 * error handler.
 */
package app.permission;

import io.reactivex.functions.Consumer;

public final class ListRequestErrorIgnorer<T> implements Consumer<Throwable> {
    public static final ListRequestErrorIgnorer INSTANCE = new ListRequestErrorIgnorer();

    @Override
    public final void accept(Throwable throwable) {}
}
