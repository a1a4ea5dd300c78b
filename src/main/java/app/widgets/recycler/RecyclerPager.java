/*
 * Turns a RecyclerView's scroll callbacks into an Observable that fires when the list is scrolled
 * close to its end. loadMoreEvents adds a scroll listener when subscribed and removes it when
 * disposed. paginate and loadMoreEvents$default only forward to it; the latter picks
 * DEFAULT_THRESHOLD from a bit mask.
 */
package app.widgets.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Paging of a list: tells when the user has scrolled near the end of what the list holds.
 */
public final class RecyclerPager {
    /**
     * Rows before the end at which the next page is asked for when the caller gives no threshold.
     */
    public static final int DEFAULT_THRESHOLD = 3;

    private RecyclerPager() {
    }

    /**
     * Emits each time a scroll towards the end leaves the last shown row within threshold rows of
     * the last row the adapter holds, and canLoad answers true. Unsubscribing removes the scroll
     * listener.
     */
    public static Observable<Unit> loadMoreEvents(final RecyclerView recyclerView, final int threshold, final Function0<Boolean> canLoad) {
        // Each subscriber gets its own listener, so two subscriptions to the same observable add
        // two listeners to the view.
        return Observable.create(new ObservableOnSubscribe<Unit>() {
            @Override
            public void subscribe(final ObservableEmitter<Unit> emitter) {
                final RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView view, int dx, int dy) {
                        // Only a scroll with a positive dx or dy, i.e. towards the end, goes on;
                        // the callback RecyclerView sends after layout, with dx and dy both 0, is
                        // skipped as well.
                        if (dy <= 0 && dx <= 0) {
                            return;
                        }
                        RecyclerView.Adapter<?> adapter = view.getAdapter();
                        int childCount = view.getChildCount();
                        if (adapter == null || childCount == 0) {
                            return;
                        }
                        // The last attached child stands for the last shown row; if its adapter
                        // position is NO_POSITION, as for a view being removed, nothing is
                        // emitted.
                        View lastChild = view.getChildAt(childCount - 1);
                        int lastShown = view.getChildAdapterPosition(lastChild);
                        // With 20 items and threshold 3 the test is lastShown >= 16, so any row
                        // from 16 to 19 in view qualifies. canLoad is asked only after the
                        // position test passes. Each further scroll within that range emits again
                        // while canLoad stays true.
                        if (lastShown != RecyclerView.NO_POSITION && lastShown >= adapter.getItemCount() - 1 - threshold
                                && canLoad.invoke()) {
                            emitter.onNext(Unit.INSTANCE);
                        }
                    }
                };
                recyclerView.addOnScrollListener(listener);
                // The cancellable runs on dispose and removes exactly the listener added above.
                emitter.setCancellable(() -> recyclerView.removeOnScrollListener(listener));
            }
        });
    }

    /** The same paging under the name some pages call it by. */
    public static Observable<Unit> paginate(RecyclerView recyclerView, int threshold, Function0<Boolean> canLoad) {
        return loadMoreEvents(recyclerView, threshold, canLoad);
    }

    /**
     * Default-argument form: bit 0 of mask takes DEFAULT_THRESHOLD.
     */
    public static Observable<Unit> loadMoreEvents$default(RecyclerView recyclerView, int threshold, Function0<Boolean> canLoad, int mask, Object marker) {
        // Bit 0 set means the caller left out threshold, so the threshold passed in is ignored:
        // mask 1 with threshold 0 gives 3.
        return loadMoreEvents(recyclerView, (mask & 1) != 0 ? DEFAULT_THRESHOLD : threshold, canLoad);
    }
}
