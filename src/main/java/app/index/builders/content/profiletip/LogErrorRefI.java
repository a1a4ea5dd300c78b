/*
 * Adapts ErrorLogger.logError to Kotlin's Function1 as the error callback of the throttled trick
 * event subscription. Name, owner and signature describe the referenced function to Kotlin
 * reflection.
 */
package app.index.builders.content.profiletip;

import app.log.ErrorLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to ErrorLogger.logError, used as one subscription's error handler, so its
 * throwables are logged instead of rethrown.
 */
public final class LogErrorRefI extends FunctionReference implements Function1 {
    public LogErrorRefI(ErrorLogger appLogger) {
        super(1, appLogger);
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

    /**
     * Function1 bridge: casts to Throwable, so other objects throw ClassCastException, forwards to
     * the typed invoke, and answers Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        ErrorLogger.logError(th);
    }
}
