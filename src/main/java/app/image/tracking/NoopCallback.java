/*
 * Implements a zero-argument Kotlin function that does nothing: invoke runs the empty invokeVoid
 * and returns Unit.INSTANCE, and one shared instance is reused.
 */
package app.image.tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoopCallback extends Lambda implements Function0 {
    public static final NoopCallback INSTANCE = new NoopCallback();

    public NoopCallback() {
        super(0);
    }

    @Override public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }

    public final void invokeVoid() {
    }
}
