/*
 * Adapts the static ErrorLogger.logError into a Kotlin Function1, so it can be passed where a
 * function value is expected; SettingsController wraps it in LambdaConsumer as the error handler
 * of its data stream, and the name, owner and signature overrides describe that target for Kotlin
 * reflection.
 */
package app.setting;

import app.log.ErrorLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LogErrorFunction extends FunctionReference implements Function1 {
    public LogErrorFunction(ErrorLogger errorLogger) {
        super(1, errorLogger);
    }

    @Override
    public final String getName() {
        return "logError";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ErrorLogger.class);
    }

    @Override
    public final String getSignature() {
        return "logError(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object th) {
        // The receiver given to the constructor is not read here: the argument is cast to
        // Throwable, logged, and Unit returned.
        ErrorLogger.logError((Throwable) th);
        return Unit.INSTANCE;
    }
}
