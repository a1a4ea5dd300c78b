/*
 * Success handler for the nearby-name query that passes each returned place to the callback; its
 * counterpart, ErrorConsumer, reports null on failure.
 */
package app.nearby.tab;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import com.app.matrix.model.bean.NearbyPlace;

public final class ResultConsumer implements Consumer<NearbyPlace> {
	public final Function1 callback;

	@Override
	public final void accept(NearbyPlace it) {
		this.callback.invoke(it);
	}

	public ResultConsumer(Function1 callback) {
		super();
		this.callback = callback;
	}
}
