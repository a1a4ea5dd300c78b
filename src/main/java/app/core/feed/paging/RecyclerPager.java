/*
 * Turns a RecyclerView's scroll events into a stream of page-load signals. Subscribing adds a
 * scroll listener that checks, on each downward scroll, how near the last visible item is to the
 * adapter's end and whether the caller allows loading. Disposing removes the listener again.
 */
package app.core.feed.paging;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Paging of a feed list by scrolling, for linear lists and staggered grids.
 */
public final class RecyclerPager {

    private RecyclerPager() {
    }

    /**
     * Emits each time the user scrolls down to within threshold items of the list end while
     * canLoad says another page may load.
     */
    public static Observable<Unit> paginate(final RecyclerView recyclerView, final int threshold,
                                            final Function0<Boolean> canLoad) {
        return Observable.create(emitter -> {
            final RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    RecyclerView.Adapter<?> adapter = view.getAdapter();
                    int last = lastVisiblePosition(view.getLayoutManager());
                    // Example: with 20 items and threshold 3, it fires once the last visible
                    // position reaches 16 (20 - 1 - 3). It fires again on every further downward
                    // scroll event while canLoad returns true, so canLoad is the only guard
                    // against repeated signals.
                    if (dy > 0 && adapter != null && last != RecyclerView.NO_POSITION
                            && last >= adapter.getItemCount() - 1 - threshold
                            && Boolean.TRUE.equals(canLoad.invoke())) {
                        emitter.onNext(Unit.INSTANCE);
                    }
                }
            };
            recyclerView.addOnScrollListener(listener);
            // MainThreadDisposable runs onDispose on the main thread, so the listener is removed
            // there even when disposal happens on another thread.
            emitter.setDisposable(new MainThreadDisposable() {
                @Override
                protected void onDispose() {
                    recyclerView.removeOnScrollListener(listener);
                }
            });
        });
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            // Staggered grids report one last position per span, and the largest is the list's
            // last visible item, e.g. spans at 14 and 15 give 15.
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        // Other layout managers yield NO_POSITION, so the stream never emits for them.
        return RecyclerView.NO_POSITION;
    }
}
