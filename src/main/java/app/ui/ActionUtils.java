/*
 * Runs the action only when the flag is true, then returns that same flag so callers can branch on
 * it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionUtils {
    public static final boolean runIf(boolean bool, Function0<Unit> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        if (bool) {
            action.invoke();
        }
        return bool;
    }
}
