package app.image.tracking;

/**
 * Does nothing; the returned value is a fixed constant.
 */
public final class NoOpAction
extends kotlin.jvm.internal.Lambda
implements kotlin.jvm.functions.Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.invokeUnit();
        return kotlin.Unit.INSTANCE;
    }

    public final void invokeUnit() {
    }
}
