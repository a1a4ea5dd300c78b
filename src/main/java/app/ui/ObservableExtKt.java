/*
 * Extension helpers for RxJava streams in the UI. filterPresent drops absent Optionals and unwraps
 * the rest. The subscribeWithCrash family binds a stream to an AutoDispose ScopeProvider and
 * subscribes a NextObserver, so values reach the handler and errors are thrown rather than
 * handled. subscribeWithProvider sends values and errors to two functions through ConsumerAdapter
 * and returns the Disposable. Overloads that take an Observable first convert it to an
 * ObservableSubscribeProxy and then delegate to the proxy overloads. clicksDebounced turns a
 * possibly null view into a throttled click stream.
 */
package app.ui;

import android.view.View;

import com.google.common.base.Optional;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KFunction;

public final class ObservableExtKt {
    /**
     * The filter must come before the map: Optional.get throws on an absent value, so only present
     * items may reach OptionalGetter. Absent items are dropped without ending the stream.
     */
    public static final <T> Observable<T> filterPresent(Observable<Optional<T>> filterPresent) {
        Intrinsics.checkParameterIsNotNull(filterPresent, "$this$filterAndGet");
        Observable<T> result = filterPresent.filter(OptionalFilter.INSTANCE).map(OptionalGetter.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "this.filter { it.isPresent }.map { it.get() }");
        return result;
    }

    /**
     * The emitted value is discarded; each emission calls next with no arguments, and NextLambda
     * only adapts it to the one-argument shape NextObserver needs.
     */
    public static final <T> void subscribeWithCrash(ObservableSubscribeProxy<T> autoDisposeObservable, final KFunction<Unit> next) {
        Intrinsics.checkParameterIsNotNull(autoDisposeObservable, "$this$subscribeWithCrash");
        Intrinsics.checkParameterIsNotNull(next, "next");
        // invokeTyped casts next to Function0, so next must reference a method with no parameters;
        // otherwise the first emission fails with ClassCastException.
        final class NextLambda extends Lambda implements Function1 {
            public NextLambda() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invokeTyped((T) obj);
                return Unit.INSTANCE;
            }

            public final void invokeTyped(T value) {
                ((Function0) next).invoke();
            }
        }
        // No Disposable is returned, so only the end of the proxy's scope ends this subscription.
        autoDisposeObservable.subscribe(new NextObserver(new NextLambda()));
    }

    /**
     * Binds the stream to the provider's lifecycle and then reuses the proxy overload. The cast
     * relies on the AutoDispose converter returning an ObservableSubscribeProxy.
     */
    public static final <T> void subscribeWithCrash(Observable<T> observable, ScopeProvider provider, KFunction<Unit> next) {
        Intrinsics.checkParameterIsNotNull(observable, "$this$subscribeWithCrash");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        Intrinsics.checkParameterIsNotNull(next, "next");
        Object as = observable.as(AutoDispose.autoDisposable(provider));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        subscribeWithCrash((ObservableSubscribeProxy) as, next);
    }

    /**
     * Same binding as the KFunction form, but here the handler receives each emitted value.
     */
    public static final <T> void subscribeWithCrash(Observable<T> subscribeWithCrash, ScopeProvider provider, Function1<? super T, Unit> next) {
        Intrinsics.checkParameterIsNotNull(subscribeWithCrash, "$this$subscribeWithCrash");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        Intrinsics.checkParameterIsNotNull(next, "next");
        Object as = subscribeWithCrash.as(AutoDispose.autoDisposable(provider));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        subscribeWithCrash((ObservableSubscribeProxy) as, next);
    }

    /**
     * Only onNext values reach next; errors go to NextObserver.onError and are thrown there.
     */
    public static final <T> void subscribeWithCrash(ObservableSubscribeProxy<T> autoDisposeObservable, Function1<? super T, Unit> next) {
        Intrinsics.checkParameterIsNotNull(autoDisposeObservable, "$this$subscribeWithCrash");
        Intrinsics.checkParameterIsNotNull(next, "next");
        autoDisposeObservable.subscribe(new NextObserver(next));
    }

    /**
     * Unlike subscribeWithCrash, errors go to the error function. The returned Disposable lets the
     * caller end the subscription before the scope does.
     */
    public static final <T> Disposable subscribeWithProvider(Observable<T> subscribeWithProvider, ScopeProvider provider, Function1<? super T, Unit> next, Function1<? super Throwable, Unit> error) {
        Intrinsics.checkParameterIsNotNull(subscribeWithProvider, "$this$subscribeWithProvider");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        Intrinsics.checkParameterIsNotNull(next, "next");
        Intrinsics.checkParameterIsNotNull(error, "error");
        Object as = subscribeWithProvider.as(AutoDispose.autoDisposable(provider));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        Disposable disposable = ((ObservableSubscribeProxy) as).subscribe(new ConsumerAdapter(next), new ConsumerAdapter(error));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "this.autoDisposable(prov…r).subscribe(next, error)");
        return disposable;
    }

    /**
     * Wrapping the view in Optional means a null view yields a stream that completes with no
     * clicks instead of failing. throttleFirst keeps the first click in each window of millis ms:
     * with 200, taps at 0, 150 and 250 ms emit at 0 and 250.
     */
    public static final Observable<Unit> clicksDebounced(View clicksDebounced, final long millis) {
        Observable just = Observable.just(Optional.fromNullable(clicksDebounced));
        Intrinsics.checkExpressionValueIsNotNull(just, "Observable.just(Optional.fromNullable(this))");
        Observable<Unit> clicks = filterPresent(just).flatMap(new Function() {
            public final Observable apply(View it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return com.jakewharton.rxbinding3.view.RxView.clicks(it).throttleFirst(millis, TimeUnit.MILLISECONDS);
            }

            // Erased bridge that casts the item to View and calls the typed apply.
            @Override
            public Object apply(Object obj) {
                return apply((View) obj);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(clicks, "Observable.just(Optional… TimeUnit.MILLISECONDS) }");
        return clicks;
    }

    /**
     * Default-argument entry: bit 0 of mask marks millis as omitted, so mask 1 replaces the passed
     * millis with 200, while mask 0 keeps it.
     */
    public static Observable clicksDebounced$default(View clicksDebounced, long millis, int mask, Object obj) {
        if ((mask & 1) != 0) {
            millis = 200;
        }
        return clicksDebounced(clicksDebounced, millis);
    }

    /**
     * The form of subscribeWithCrash that takes the value-less handlers (function references to
     * no-argument methods): each emission calls next.
     */
    public static final <T> void subscribe(ObservableSubscribeProxy<T> proxy, final Function0<Unit> next) {
        // The anonymous Function1 drops the value and calls next, then reuses the crash-on-error
        // subscription.
        subscribeWithCrash(proxy, new Function1<T, Unit>() {
            @Override
            public Unit invoke(T value) {
                next.invoke();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Alias of the proxy overload of subscribeWithCrash.
     */
    public static final <T> void subscribe(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> next) {
        subscribeWithCrash(proxy, next);
    }

    /**
     * Bound to provider's scope; each emission calls the no-argument next.
     */
    public static final <T> void subscribeWithAction(Observable<T> observable, ScopeProvider provider, final Function0<Unit> next) {
        // The cast relies on AutoDispose returning an ObservableSubscribeProxy, so the
        // subscription ends with the provider's scope.
        Object as = observable.as(AutoDispose.autoDisposable(provider));
        subscribe((ObservableSubscribeProxy<T>) as, next);
    }

    /**
     * Alias of the Function1 subscribeWithCrash overload: scoped to provider, values to next,
     * errors thrown.
     */
    public static final <T> void subscribeWithScope(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> next) {
        subscribeWithCrash(observable, provider, next);
    }

    /**
     * Clicks of the view, one per 200 ms at most (the default of clicksDebounced).
     */
    public static Observable<Unit> throttleClicks(View view, long millis, int mask, Object obj) {
        // mask passes through unchanged, so the 200 ms default applies only when bit 0 is set;
        // with mask 0 the given millis is used.
        return clicksDebounced$default(view, millis, mask, obj);
    }
}
