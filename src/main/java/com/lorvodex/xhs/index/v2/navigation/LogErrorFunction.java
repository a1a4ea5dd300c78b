package com.lorvodex.xhs.index.v2.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import app.log.ErrorLogger;

/**
 * This is a Kotlin function reference to ErrorLogger.logError, used as an Rx error handler. invoke
 * calls the static method, so the receiver is only passed to FunctionReference.
 */
public final class LogErrorFunction extends FunctionReference implements Function1 {
    public LogErrorFunction(ErrorLogger receiver) {
        super(1, receiver);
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

    public Object invoke(Object p1) {
        ErrorLogger.logError((Throwable) p1);
        return Unit.INSTANCE;
    }
}
