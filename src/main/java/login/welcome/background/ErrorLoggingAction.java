/*
 * Adapts ErrorLogger.logError to a Kotlin Function1. It is used as the error handler of the
 * ads-result subscription. Every throwable is logged and Unit is returned.
 */
package login.welcome.background;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.log.ErrorLogger;

public final class ErrorLoggingAction implements Function1 {
    public final void logError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        ErrorLogger.INSTANCE.logError(throwable);
    }

    @Override
    public Object invoke(Object o) {
        logError((Throwable) o);
        return Unit.INSTANCE;
    }

}
