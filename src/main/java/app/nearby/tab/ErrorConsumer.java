/*
 * Error handler for the nearby-name query: it reports failure by calling the callback with null,
 * then prints the stack trace.
 */
package app.nearby.tab;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ErrorConsumer implements Consumer<Throwable> {
	public final Function1 callback;

	@Override
	public final void accept(Throwable e) {
		this.callback.invoke(null);
		e.printStackTrace();
	}

	public ErrorConsumer(Function1 callback) {
		super();
		this.callback = callback;
	}
}
