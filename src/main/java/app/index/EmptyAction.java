/*
 * Singleton no-op Function0 returning Unit, passed as the LoginChecker callback on every
 * home-screen resume.
 */
package app.index;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
    }

    public EmptyAction() {
        super(0);
    }

    static {
        INSTANCE = new EmptyAction();
    }

    public static final EmptyAction INSTANCE;
}
