/*
 * Logs each Throwable through ErrorLogger. The shared INSTANCE is the onError consumer for the
 * settings subscription in PrivacySettingsController.
 */
package privacysettings;

import app.log.ErrorLogger;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ThrowableConsumer<T> implements Consumer<Throwable> {
    public static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

    @Override
    public final void accept(Throwable it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        ErrorLogger.logError(it);
    }
}
