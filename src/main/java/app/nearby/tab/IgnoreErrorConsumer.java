/*
 * Shared error handler that discards every throwable; the follow red-dot request uses it, so a
 * failure leaves the view as it is.
 */
package app.nearby.tab;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer<Throwable> {
	public static final IgnoreErrorConsumer INSTANCE;

	@Override
	public final void accept(Throwable it) {
	}

	static {
		IgnoreErrorConsumer instance = new IgnoreErrorConsumer();
		INSTANCE = instance;
	}
}
