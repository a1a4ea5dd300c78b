/*
 * Shared stateless consumer that casts each emitted item to Throwable and logs it through
 * HomeUtils.logError.
 */
package app.image.util;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer{
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    public final void accept(Object th) throws Exception {
        HomeUtils.logError((Throwable) th);
    }
}
