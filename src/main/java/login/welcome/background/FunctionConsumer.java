/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so the logging and result callbacks can be
 * passed to subscribe.
 */
package login.welcome.background;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements Consumer {
    @Override
    public final void accept(Object it) {
        // The action's result is discarded after a non-null check.
        Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(it), "invoke(...)");
    }

    public final Function1 action;
    public FunctionConsumer(Function1 action) {
        this.action = action;
    }

}
