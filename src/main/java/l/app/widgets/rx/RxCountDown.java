/*
 * Builds a cold countdown Observable from an interval timer, so each subscription runs its own
 * countdown from the start.
 */
package l.app.widgets.rx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * A countdown stream for "send again" labels.
 */
public final class RxCountDown {

    public static final RxCountDown INSTANCE = new RxCountDown();

    private RxCountDown() {
    }

    /**
     * Emits count, count - 1, ... 0, one value per unit (the first at once), on the main thread,
     * then completes.
     */
    public final Observable<Integer> countdown(final int count, TimeUnit unit) {
        // take(count + 1) keeps ticks 0 to count, and count - tick maps them to count down to 0;
        // for example, count 3 emits 3, 2, 1, 0 over about three units. A negative count takes one
        // tick, so only that value is emitted. The interval ticks on Rx's computation scheduler,
        // and observeOn moves delivery to the main thread.
        return Observable.interval(0, 1, unit)
                .take(Math.max(count, 0) + 1)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long tick) {
                        return count - tick.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
