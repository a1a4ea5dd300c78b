/*
 * Adapts ErrorLogger.logError into a Function1 so it can serve as an Rx error callback; the
 * controller uses it for failures of the move-to-board request. getName, getOwner and getSignature
 * only describe the referenced function, and invoke does the work.
 */
package app.album.collections;

import app.log.ErrorLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ChainErrorLogger extends FunctionReference implements Function1 {
    public ChainErrorLogger(ErrorLogger errorLogger) {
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
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    /**
     * Rejects a null throwable before logging; the Object overload returns Unit so the callback
     * fits Function1.
     */
    public final void invoke(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "p1");
        ErrorLogger.logError(th);
    }
}
