package app.image.tracking;

/**
 * Returns null for any throwable, so a failure yields null and not an exception.
 */
public final class NullErrorHandler
extends kotlin.jvm.internal.Lambda
implements kotlin.jvm.functions.Function1 {
    public static final NullErrorHandler INSTANCE = new NullErrorHandler();

    public NullErrorHandler() {
        super(1);
    }

    public final Void ignoreError(Throwable it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        return null;
    }

    @Override
    public Object invoke(Object it) {
        return this.ignoreError((Throwable) it);
    }
}
