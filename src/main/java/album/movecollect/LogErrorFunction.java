/*
 * Function reference to ErrorLogger.logError. The controller wraps it in ConsumerWrapper and uses
 * it as the error handler of its board-loading subscription.
 */
package album.movecollect;

import app.log.ErrorLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;

public final class LogErrorFunction extends FunctionReference implements Function1 {
    public final void invoke(@NotNull Throwable p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        ErrorLogger.logError(p1);
    }

    @NotNull
    public final String getName() {
        return "logError";
    }

    @NotNull
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ErrorLogger.class);
    }

    /**
     * The name, owner and this JVM descriptor (takes a Throwable, returns void) describe the
     * referenced method to Kotlin reflection.
     */
    @NotNull
    public final String getSignature() {
        return "logError(Ljava/lang/Throwable;)V";
    }

    /**
     * Entry point used through Function1. It casts the argument to Throwable and returns Unit, so
     * ConsumerWrapper's non-null check on the result passes.
     */
    public Object invoke(Object value) {
        this.invoke((Throwable)value);
        return Unit.INSTANCE;
    }

    /**
     * Arity 1, with the logger kept as the bound receiver; invoke calls logError statically and
     * never reads that receiver.
     */
    public LogErrorFunction(ErrorLogger logger) {
        super(1, logger);
    }
}
