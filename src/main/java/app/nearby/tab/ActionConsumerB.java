/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. accept passes each item on and
 * throws if the function returns null.
 */
package app.nearby.tab;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionConsumerB implements io.reactivex.functions.Consumer {
    public final Function1 action;

    public ActionConsumerB(Function1 function1) {
        this.action = function1;
    }

    public final void accept(Object t) {
        Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(t), "invoke(...)");
    }
}
