/*
 * Error consumer that drops every Throwable, so a failing Alioth status stream ends without
 * reporting anything.
 */
package app.notification3;

import io.reactivex.functions.Consumer;

public final class AliothErrorIgnorer<T> implements Consumer<Throwable> {
    public static final AliothErrorIgnorer INSTANCE = new AliothErrorIgnorer();

    @Override // Consumer
    public final void accept(Throwable e) {
    }
}
