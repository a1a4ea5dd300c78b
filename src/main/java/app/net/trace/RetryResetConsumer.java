/*
 * Resets the load retry count to zero whenever ApiService.create emits a value, whatever that
 * value is.
 */
package app.net.trace;

import io.reactivex.functions.Consumer;

public final class RetryResetConsumer<T> implements Consumer<Integer> {
    public static final RetryResetConsumer INSTANCE = new RetryResetConsumer();

    @Override
    public final void accept(Integer num) {
        NetInitManager.instance.setLoadRetryCount(0);
    }
}
