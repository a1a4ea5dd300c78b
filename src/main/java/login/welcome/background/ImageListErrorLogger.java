/*
 * A bound function reference to ErrorLogger.logError, wrapped as a Function1. loadDynamicImages
 * uses it as the error handler for loading the ad image list. getOwner, getName and getSignature
 * describe the target for Kotlin reflection. invoke forwards the throwable to the ErrorLogger
 * passed in as the receiver.
 */
package login.welcome.background;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import app.log.ErrorLogger;

public final class ImageListErrorLogger extends FunctionReference implements Function1 {
    @Override
    public final KDeclarationContainer getOwner() {
        return (KDeclarationContainer)Reflection.getOrCreateKotlinClass(ErrorLogger.class);
    }

    @Override
    public final String getName() {
        return "logError";
    }

    @Override
    public final String getSignature() {
        return "logError(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        ((ErrorLogger) this.receiver).logError(p1);
    }

    public ImageListErrorLogger(ErrorLogger errorLogger) {
        // Arity 1, bound to the given logger.
        super(1, errorLogger);
    }

}
