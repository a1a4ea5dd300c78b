/*
 * Adapts ErrorLogger.logError into a Kotlin one-argument function, so it can be passed wherever an
 * error callback of type Function1 is expected. getName, getOwner and getSignature describe that
 * target method to Kotlin reflection.
 */
package com.lorvodex.xhs.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import app.log.ErrorLogger;

public final class ErrorLogReference extends FunctionReference implements Function1 {
    public ErrorLogReference(ErrorLogger errorLogger) {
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

    /**
     * Generic entry point: the argument is cast to Throwable, so any other type fails with
     * ClassCastException, and Unit is returned because every Function1 call must produce a value.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        ErrorLogger.logError(throwable);
    }
}
