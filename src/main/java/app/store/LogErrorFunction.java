/*
 * Wraps ErrorLogger.logError as a one-argument Kotlin function reference so it can be passed as an
 * error callback, as StoreTopController does for its top bar state subscription.
 */
package app.store;

import app.log.ErrorLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LogErrorFunction extends FunctionReference implements Function1 {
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
     * This is the generic Function1 entry point. It casts the argument to Throwable, so any other
     * type fails with a ClassCastException, and it returns Unit because the logger returns
     * nothing.
     */
    @Override
    public Object invoke(Object p1) {
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable p1) {
        ErrorLogger.logError(p1);
    }

    /**
     * Arity is 1 and the logger is the bound receiver. getName, getOwner and getSignature only
     * describe the reference for reflection.
     */
    public LogErrorFunction(ErrorLogger p) {
        super(1, p);
    }
}
