/*
 * Wraps another Subject and forwards each onSubscribe, onNext, onComplete and onError call to it
 * inside synchronized(this), so calls from different threads reach it one at a time. The done flag
 * is set only by the first onError; after that onNext is dropped, onSubscribe disposes the
 * incoming Disposable, and later errors go to the global RxJava error hook. Subscribing and the
 * state queries go straight to the wrapped subject.
 */
package app.eventbus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.Subject;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Subject wrapper that forwards calls to the wrapped subject under a lock.
 */
public final class SerializedSubject<T> extends Subject<T> implements AppendOnlyLinkedArrayList.NonThrowingPredicate<Object> {
    /** Set once an error has been delivered. */
    public volatile boolean done;

    /**
     * The wrapped subject; it owns the observers and the terminal state that hasObservers,
     * hasThrowable, hasComplete and getThrowable report.
     */
    public final Subject<T> actual;

    public SerializedSubject(Subject<T> actual) {
        Intrinsics.checkParameterIsNotNull(actual, "actual");
        this.actual = actual;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "d");
        // Checked before locking as a fast path; once an error has been delivered, a new upstream
        // is disposed at once.
        if (done) {
            disposable.dispose();
        } else {
            synchronized (this) {
                actual.onSubscribe(disposable);
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        this.actual.subscribe(observer);
    }

    @Override
    public void onComplete() {
        if (!done) {
            synchronized (this) {
                this.actual.onComplete();
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        if (done) {
            RxJavaPlugins.onError(t);
        } else {
            final Ref.BooleanRef isDone = new Ref.BooleanRef();
            synchronized (this) {
                // Re-checked under the lock because another thread may have set done after the
                // outer check; of two concurrent onError calls, exactly one is forwarded to
                // actual.
                if (done) {
                    isDone.element = true;
                } else {
                    done = true;
                    isDone.element = false;
                }

                if (!isDone.element) {
                    actual.onError(t);
                    Unit unit = Unit.INSTANCE;
                    return;
                }

                RxJavaPlugins.onError(t);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        synchronized (this) {
            // Re-checked inside the lock so an onNext that waited behind an onError is dropped
            // rather than forwarded after the error.
            if (!done) {
                actual.onNext(t);
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override
    public boolean test(Object o) {
        Intrinsics.checkParameterIsNotNull(o, "o");
        return NotificationLite.acceptFull(o, actual);
    }

    @Override
    public boolean hasObservers() {
        return actual.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return actual.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return actual.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return actual.getThrowable();
    }
}
