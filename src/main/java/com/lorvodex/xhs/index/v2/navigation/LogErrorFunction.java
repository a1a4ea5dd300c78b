package com.lorvodex.xhs.index.v2.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import app.log.AppLogger;

/**
 * This is a Kotlin function reference to AppLogger.logError, used as an Rx error handler. invoke
 * calls the static method, so the receiver is only passed to FunctionReference.
 */
public final class LogErrorFunction extends FunctionReference implements Function1<Throwable, Unit> {
    public LogErrorFunction(AppLogger receiver) {
        super(1, receiver);
    }

    public final String getName() {
        return "logError";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AppLogger.class);
    }

    public final String getSignature() {
        return "logError(Ljava/lang/Throwable;)V";
    }

    public Unit invoke(Throwable p1) {
        AppLogger.logError(p1);
        return Unit.INSTANCE;
    }
}
