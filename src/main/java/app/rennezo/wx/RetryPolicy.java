/*
 * Retry rule in the shape RxJava's retryWhen takes: it receives the stream of errors and answers
 * each one. Emitting a timer after retryDelay milliseconds makes the source resubscribe, while
 * re-emitting the error ends the chain. Only errors the predicate accepts are retried, and each of
 * those counts toward retryCount.
 */
package app.rennezo.wx;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RetryPolicy implements Function<Observable<? extends Throwable>, Observable<?>> {
    // upper bound for the number of retries
    public final int retryCount;
    // delay before each retry, in milliseconds
    public final int retryDelay;
    public final Function1<Throwable, Boolean> predicate;
    // number of retries made so far
    public int maxRetries;

    public RetryPolicy(int retryCount, int retryDelay, Function1<? super Throwable, Boolean> predicate) {
        Intrinsics.checkParameterIsNotNull(predicate, "predicate");
        this.retryDelay = retryDelay;
        this.predicate = (Function1<Throwable, Boolean>) predicate;
        this.retryCount = retryCount;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) {
        Intrinsics.checkParameterIsNotNull(observable, "attempts");
        Observable<?> result = observable.flatMap(new Function<Throwable, Observable<?>>() {
            @Override
            public final Observable<?> apply(Throwable e) {
                if (e == null) {
                    return Observable.error(new Exception("UnknownExp"));
                }
                if (predicate.invoke(e)) {
                    maxRetries = maxRetries + 1;
                    // The count is raised before this test, so retryCount 3 gives two delayed
                    // retries. Errors one and two give counts 1 and 2, and the third gives 3 and
                    // is passed on.
                    if (maxRetries < retryCount) {
                        return Observable.timer(retryDelay, TimeUnit.MILLISECONDS);
                    }
                    return Observable.error(e);
                }
                return Observable.error(e);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "attempts\n               \u2026     }\n                })");
        return result;
    }
}
