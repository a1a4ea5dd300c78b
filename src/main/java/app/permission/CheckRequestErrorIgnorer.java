/*
 * Discards any Throwable; PermissionStreamTask passes the shared INSTANCE as its subscription's
 * error handler.
 */
package app.permission;

import io.reactivex.functions.Consumer;

public final class CheckRequestErrorIgnorer<T> implements Consumer<Throwable> {
    public static final CheckRequestErrorIgnorer INSTANCE = new CheckRequestErrorIgnorer();

    @Override
    public final void accept(Throwable throwable) {}
}
