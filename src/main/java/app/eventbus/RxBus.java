/*
 * Provides one process-wide event bus: post pushes a non-null event into a single shared subject,
 * and observe, listen and toObservable each return that stream filtered to one class. The subject
 * is a PublishSubject behind SerializedSubject, so a subscriber sees only events posted after it
 * subscribes.
 */
package app.eventbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

/**
 * A simple RxBus implementation, serialized via
 * {@link SerializedSubject} and exposes the type-filter operator.
 */
public final class RxBus {
    public static final SerializedSubject<Object> subject;
    public static final RxBus INSTANCE = new RxBus();

    static {
        PublishSubject<Object> publishSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(publishSubject, "PublishSubject.create<Any>()");
        subject = new SerializedSubject<>(publishSubject);
    }

    public final <T> Observable<T> observe(Class<T> eventType) {
        Intrinsics.checkParameterIsNotNull(eventType, "eventType");
        // ofType keeps events that are instances of eventType, subclasses included, so
        // observe(Object.class) receives every posted event.
        Observable<T> observable = subject.ofType(eventType);
        Intrinsics.checkExpressionValueIsNotNull(observable, "this.mBus.ofType(eventType)");
        return observable;
    }

    /**
     * The static form of observe, for callers that reach the bus without INSTANCE.
     */
    public static <T> Observable<T> listen(Class<T> eventType) {
        return INSTANCE.observe(eventType);
    }

    public final <T> Observable<T> toObservable(Class<T> eventType) {
        return observe(eventType);
    }

    public static void post(Object event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        subject.onNext(event);
    }
}
