/*
 * Function reference to ErrorLogger.logError. The controller wraps it in ConsumerWrapper as the
 * error handler of the load-more subscription.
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

public final class LogErrorReference extends FunctionReference implements Function1 {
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
     * Reflection metadata: the target is logError, declared on ErrorLogger, taking a Throwable and
     * returning void.
     */
    @NotNull
    public final String getSignature() {
        return "logError(Ljava/lang/Throwable;)V";
    }

    /**
     * Generic Function1 entry point. It casts the argument to Throwable, which fails for any other
     * type, and returns Unit so the wrapper's non-null check holds.
     */
    public Object invoke(Object value) {
        this.invoke((Throwable)value);
        return Unit.INSTANCE;
    }

    public LogErrorReference(ErrorLogger logger) {
        super(1, logger);
    }
}
