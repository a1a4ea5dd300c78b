/*
 * Acts as the shared error handler for the push subscription in NordaLioManager.subscribeDialogs,
 * reporting each failure as a common business log under the "NordaLioManager" tag.
 */
package app.nordalio;

import app.log.BusinessLogger;
import app.log.LogBusinessType;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer<Throwable> {

    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public final void accept(Throwable it) {
        BusinessLogger.logBusinessThrowable(LogBusinessType.COMMON_LOG, "NordaLioManager", "notification error", it);
    }
}
