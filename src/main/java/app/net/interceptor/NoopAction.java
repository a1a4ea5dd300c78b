/*
 * Kotlin zero-argument function whose invoke runs an empty perform and returns Unit, so
 * AppStartupTask can hand StartupTaskQueue an action with no effect.
 */
package app.net.interceptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoopAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoopAction INSTANCE = new NoopAction();

    public NoopAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
    }
}
