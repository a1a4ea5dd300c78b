/*
 * Error handler for the diagnosis stream: it logs the throwable's simple class name and message at
 * error level under the tcptest tag, and a null message is appended as the text null.
 */
package app.net.dig;

import app.log.AppLogger;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer<Throwable> {

    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    public final void accept(Throwable th) {
        AppLogger logger = AppLogger.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("e:type:");
        sb.append(th.getClass().getSimpleName());
        sb.append(",message:");
        sb.append(th.getMessage());
        logger.error("tcptest", sb.toString());
    }
}
