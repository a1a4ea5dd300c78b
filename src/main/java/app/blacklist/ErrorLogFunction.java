package app.blacklist;

import p.Unit;
import p.d0.KDeclarationContainer;
import p.z.b.Function1;
import p.z.c.FunctionReference;
import p.z.c.Reflection;

import app.log.ErrorLogger;

/**
 * Function reference that forwards each Throwable to logError on the ErrorLogger it was built
 * with.
 */
public final class ErrorLogFunction extends FunctionReference implements Function1 {
    public ErrorLogFunction(ErrorLogger errorLogger) {
        super(1, errorLogger);
    }

    /**
     * Name, owner and signature describe logError as the target for reflection.
     */
    public final String getName() {
        return "logError";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ErrorLogger.class);
    }

    public final String getSignature() {
        return "logError(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        ((ErrorLogger) this.receiver).logError(th);
    }
}
