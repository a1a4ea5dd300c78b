/*
 * Adapts a Kotlin one-argument function to an RxJava Predicate whose answer is the function's
 * Boolean result.
 */
package app.settings.general;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionPredicate implements Predicate {
    public final Function1 predicate;

    public FunctionPredicate(Function1 function) {
        this.predicate = function;
    }

    @Override
    public final boolean test(Object obj) {
        // A result that is not a Boolean fails this cast with ClassCastException. A null result
        // fails the check below before it is unboxed.
        Boolean bool = (Boolean) this.predicate.invoke(obj);
        Intrinsics.checkExpressionValueIsNotNull((Object) bool, "invoke(...)");
        return bool.booleanValue();
    }
}
