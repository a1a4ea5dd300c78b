package app.base.pager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.MainThreadDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Paging of a RecyclerView by scrolling.
 */
public final class RecyclerPager {

    private RecyclerPager() {
    }

    /**
     * Emits each time a scroll brings the list within threshold rows of its end while canLoad
     * says another page may load. The list must use a LinearLayoutManager.
     */
    public static Observable<Unit> loadMoreWhen(final RecyclerView recyclerView, final int threshold,
                                                final Function0<Boolean> canLoad) {
        return Observable.create(emitter -> {
            final RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    RecyclerView.LayoutManager manager = view.getLayoutManager();
                    RecyclerView.Adapter<?> adapter = view.getAdapter();
                    if (!(manager instanceof LinearLayoutManager) || adapter == null) {
                        return;
                    }
                    int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                    if (last != RecyclerView.NO_POSITION && last >= adapter.getItemCount() - 1 - threshold
                            && Boolean.TRUE.equals(canLoad.invoke())) {
                        emitter.onNext(Unit.INSTANCE);
                    }
                }
            };
            recyclerView.addOnScrollListener(listener);
            emitter.setDisposable(new MainThreadDisposable() {
                @Override
                protected void onDispose() {
                    recyclerView.removeOnScrollListener(listener);
                }
            });
        });
    }
}
