/*
 * Provides one shared zero-argument function that does nothing and returns Unit, used by Dialogs
 * as the default negative action.
 */
package app.dialog.arc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpNegativeAction extends Lambda implements Function0 {
    public static final NoOpNegativeAction instance;

    public final void execute() {
    }

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public NoOpNegativeAction() {
        // Arity 0 matches Function0.
        super(0);
    }

    static {
        NoOpNegativeAction action = new NoOpNegativeAction();
        instance = action;
    }
}
