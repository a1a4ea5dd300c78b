/*
 * Error handler for setting changes. The single shared instance passes each throwable to
 * ErrorLogger, so a failed repository call is logged instead of reaching RxJava's default error
 * handling.
 */
package app.privacy.settings.toggle;

import app.log.ErrorLogger;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorLogConsumer<T> implements Consumer<Throwable> {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    public ErrorLogConsumer() {
    }

    @Override
    public final void accept(Throwable th) {
        Intrinsics.checkExpressionValueIsNotNull((Object) th, "it");
        ErrorLogger.logError(th);
    }
}
