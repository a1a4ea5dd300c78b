/*
 * A function object that forwards a Throwable to AppLogger.logError.
 * NordaLioManager.scheduleDialog wraps it in a FunctionConsumer as the error handler for showing a
 * dialog. The name, owner and signature describe that target for Kotlin reflection.
 */
package app.nordalio;

import app.log.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class LogErrorRef extends FunctionReference implements Function1 {

    public LogErrorRef(AppLogger logger) {
        // The arity is 1, and the logger becomes the bound receiver.
        super(1, logger);
    }

    @Override
    public final String getName() {
        return "logError";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AppLogger.class);
    }

    @Override
    public final String getSignature() {
        return "logError(Ljava/lang/Throwable;)V";
    }

    public final void invoke(Throwable error) {
        AppLogger receiver = (AppLogger) this.receiver;
        AppLogger.logError(error);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((Throwable) value);
        return Unit.INSTANCE;
    }

}
