/*
 * Adapts a Kotlin one-argument lambda to report a login outcome. When invoked with a Boolean, it
 * writes "result" (0 for success, -1 for failure) into the shared JsonObject and hands that same
 * object to the wrapped callback.
 */
package app.jsbridge;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginResultCallback extends Lambda implements Function1 {
    public final Function1 $callback;
    public final JsonObject object;

    public LoginResultCallback(JsonObject object, Function1 function1) {
        super(1);
        this.object = object;
        this.$callback = function1;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is unboxed, so anything other than a non-null Boolean throws before the
        // callback runs.
        invoke(((Boolean)obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean success) {
        if (success) {
            object.addProperty("result", Integer.valueOf(0));

        } else {
            object.addProperty("result", Integer.valueOf(-1));
        }
        this.$callback.invoke(this.object);
    }
}
