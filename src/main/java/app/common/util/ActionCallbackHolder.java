/*
 * Wraps a no-argument Kotlin callback that returns Unit in a final field, exposed unchanged
 * through getCallback.
 */
package app.common.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallbackHolder {
    public final Function0<Unit> callback;

    public ActionCallbackHolder(Function0<Unit> callback) {
        this.callback = callback;
    }

    public final Function0<Unit> getCallback() {
        return this.callback;
    }
}
