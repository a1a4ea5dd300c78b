/*
 * Kotlin function reference that forwards a Throwable to the ErrorLogger passed in at
 * construction, which FunctionReference keeps as its receiver. The name, owner and signature
 * overrides describe ErrorLogger.logError to Kotlin reflection.
 */
package app.album.note.controller;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import app.log.ErrorLogger;

public final class LogErrorReference extends FunctionReference implements Function1 {
    public LogErrorReference(ErrorLogger errorLogger) {
        super(1, errorLogger);
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final String getName() {
        return "logError";
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ErrorLogger.class);
    }

    @Override // kotlin.jvm.internal.CallableReference
    public final String getSignature() {
        return "logError(Ljava/lang/Throwable;)V";
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "p1");
        ((ErrorLogger) this.receiver).logError(th);
    }
}
