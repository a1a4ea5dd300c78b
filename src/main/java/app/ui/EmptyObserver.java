/*
 * Observer that ignores every event; onError only checks that the throwable is non-null and
 * otherwise swallows it.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyObserver<T> extends io.reactivex.observers.DefaultObserver<T> {
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T t) {
    }
}
