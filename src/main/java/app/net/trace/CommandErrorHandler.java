/*
 * Logs errors from the command push stream under the ABConfigCommandReceiver tag; by the RxJava
 * contract, the stream ends after such an error.
 */
package app.net.trace;

import app.log.AppLogger;
import app.log.LogBusinessType;

import io.reactivex.functions.Consumer;

public final class CommandErrorHandler<T> implements Consumer<Throwable> {
    public static final CommandErrorHandler instance = new CommandErrorHandler();

    @Override
    public final void accept(Throwable th) {
        AppLogger.logBusinessThrowable(LogBusinessType.COMMON_LOG, "ABConfigCommandReceiver", "handle topic command error", th);
    }
}
