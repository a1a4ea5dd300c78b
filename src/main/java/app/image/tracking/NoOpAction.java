/*
 * Provides one shared no-argument function that does nothing and returns Unit, passed as the third
 * function to runWithFallback where no follow-up work is wanted.
 */
package app.image.tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {

    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.invokeUnit();
        return Unit.INSTANCE;
    }

    public final void invokeUnit() {
    }
}
