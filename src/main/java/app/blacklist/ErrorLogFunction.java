/*
 * Function reference bound to an ErrorLogger that forwards to its logError method. The controller
 * wraps it in FunctionConsumer as the error callback of the load-more stream. getName, getOwner
 * and getSignature describe the target for Kotlin reflection, and invoke casts the argument to
 * Throwable before forwarding.
 */
package app.blacklist;

import kotlin.Unit;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

import app.log.ErrorLogger;

public final class ErrorLogFunction extends FunctionReference implements Function1 {
    public ErrorLogFunction(ErrorLogger errorLogger) {
        super(1, errorLogger);
    }

    public final String getName() {
        return "logError";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ErrorLogger.class);
    }

    public final String getSignature() {
        return "logError(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        ((ErrorLogger) this.receiver).logError(th);
    }
}
