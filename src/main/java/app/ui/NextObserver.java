/*
 * Observer that passes each onNext value to a Kotlin function, ignores completion, and throws from
 * onError instead of handling the error.
 */
package app.ui;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NextObserver<T> extends io.reactivex.observers.DefaultObserver<T> {
    public final Function1<T, Unit> next;

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        // A RuntimeException is rethrown as is; checked exceptions and Errors are wrapped in
        // OnErrorNotImplementedException.
        RuntimeException runtimeException = (RuntimeException) (!(e instanceof RuntimeException) ? null : e);
        if (runtimeException != null) {
            throw runtimeException;
        }
        throw new OnErrorNotImplementedException(e);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T t) {
        this.next.invoke(t);
    }

    @SuppressWarnings("unchecked")
    public NextObserver(Function1<? super T, Unit> next) {
        Intrinsics.checkParameterIsNotNull(next, "next");
        // The unchecked cast holds because the function only consumes values, and a handler for a
        // supertype of T accepts every T.
        this.next = (Function1<T, Unit>) next;
    }
}
