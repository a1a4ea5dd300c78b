/*
 * Shared RxJava error handler that hands each Throwable to ErrorLogger.logError; the logout
 * subscription in SettingsController uses its instance.
 */
package app.setting;

import app.log.ErrorLogger;
import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer instance = new ErrorLogConsumer();

    @Override
    public final void accept(Throwable th) {
        ErrorLogger.logError(th);
    }
}
