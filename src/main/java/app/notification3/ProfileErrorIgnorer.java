/*
 * Discards every error from the RxBus subscription made in NotificationEventHandler.register,
 * taking no action.
 */
package app.notification3;

import io.reactivex.functions.Consumer;

public final class ProfileErrorIgnorer<T> implements Consumer<Throwable> {
    public static final ProfileErrorIgnorer INSTANCE = new ProfileErrorIgnorer();

    @Override // Consumer
    public final void accept(Throwable e) {
    }
}
