/*
 * Acts as a one-argument Kotlin function reference for ErrorLogger's logError, so it can be passed
 * where a Function1 is expected. For example, FunctionConsumer wraps it as the error handler of
 * the dislike lookup. The name, owner and signature methods describe the target to Kotlin
 * reflection. invoke routes a Throwable to ErrorLogger.logError.
 */
package com.lorvodex.xhs.report.activity;

import app.log.ErrorLogger;

import kotlin.reflect.KDeclarationContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class LogErrorFunction extends FunctionReference implements Function1 {
    public LogErrorFunction(ErrorLogger receiver) {
        // Arity 1 matches the single Throwable parameter. The receiver is stored as the bound
        // instance.
        super(1, receiver);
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
    public Object invoke(Object throwable) {
        // A non-Throwable argument fails here with ClassCastException. The call always returns
        // Unit, as Function1 requires.
        this.invoke(((Throwable) throwable));
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable p1) {
        // A null Throwable is rejected before logging.
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        ErrorLogger receiver = (ErrorLogger) this.receiver;
        ErrorLogger.logError(p1);
    }
}
