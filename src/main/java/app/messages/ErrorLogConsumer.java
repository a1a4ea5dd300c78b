/*
 * Stateless singleton error handler for both MessagesManager streams. It casts each received
 * object to Throwable and logs it through AppLogger.
 */
package app.messages;

import app.log.AppLogger;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer
        implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    @Override
    public final void accept(Object object) {
        AppLogger.logThrowable((Throwable) object);
    }
}
