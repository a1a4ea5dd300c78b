/*
 * A presenter over AlbumView that sets up its RecyclerView and swipe-refresh layout and exposes
 * the view's user events as Observables. setupRecyclerView and initRefreshColors configure the
 * view, while the start, stop and edit-mode methods toggle its state. Most event methods forward
 * the view's own streams. The exceptions are observeLoadMore and swipeRefreshEvents, which build
 * new streams from the RecyclerView and the refresh layout.
 */
package album.collect;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import l.f0.w1.skin.ThemeUtils;
import com.jakewharton.rxbinding3.swiperefreshlayout.RxSwipeRefreshLayout;
import com.lorvodex.matrix.explorefeed.widgets.ExploreDoubleRowStaggeredDiverDecoration;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.v2.album.AlbumView;
import app.arch.BasePresenter;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.widgets.recycler.RecyclerPager;

public final class AlbumViewController extends BasePresenter<AlbumView> {
    public AlbumViewController(AlbumView albumView) {
        super(albumView);
        Intrinsics.checkParameterIsNotNull(albumView, "view");
    }

    /**
     * Default-argument helper: bit 1 of mask means the caller left out threshold. So mask 1 uses
     * 10, mask 0 keeps the passed value, and the last argument is ignored.
     */
    public static Observable observeLoadMore$default(AlbumViewController albumViewController, int threshold, Function0 loadFinish, int mask, Object unused) {
        if ((mask & 1) != 0) {
            threshold = 10;
        }
        return albumViewController.observeLoadMore(threshold, loadFinish);
    }

    /**
     * Delegates to RecyclerPager.paginate on the album list, passing threshold and loadFinish
     * through unchanged.
     */
    public final Observable<Unit> observeLoadMore(int threshold, Function0<Boolean> loadFinish) {
        Intrinsics.checkParameterIsNotNull(loadFinish, "loadFinish");
        RecyclerView albumRecyclerView = getView().getAlbumRecyclerView();
        return RecyclerPager.paginate(albumRecyclerView, threshold, loadFinish);
    }

    public final void setupRecyclerView(MultiTypeAdapter multiTypeAdapter) {
        Intrinsics.checkParameterIsNotNull(multiTypeAdapter, "adapter");
        RecyclerView albumRecyclerView = getView().getAlbumRecyclerView();
        // The adapter is set first, then a two-column staggered layout manager whose second
        // argument 1 selects vertical orientation.
        albumRecyclerView.setAdapter(multiTypeAdapter);
        albumRecyclerView.setAnimation(null);
        albumRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        // Unit 1 in applyDimension is dip, so the spacing scales with screen density; at density
        // 3.0 the value becomes 15 px, truncated by the int cast.
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        // 5dp spacing between the grid items
        albumRecyclerView.addItemDecoration(new ExploreDoubleRowStaggeredDiverDecoration((int) TypedValue.applyDimension(1, 5, system.getDisplayMetrics())));
    }

    /**
     * Only true acts here; false leaves the indicator in whatever state it is in.
     */
    public final void stopRefresh(boolean shouldStop) {
        if (shouldStop) {
            getView().getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    public final Observable<Unit> pageEvents() {
        return getView().pageEvents();
    }

    public final void startRefresh(boolean shouldStart) {
        if (shouldStart) {
            getView().getSwipeRefreshLayout().setRefreshing(true);
        }
    }

    public final Observable<Unit> scrollEvents() {
        return getView().scrollEvents();
    }

    public final Observable<Unit> stateEvents() {
        return getView().stateEvents();
    }

    public final StaggeredGridLayoutManager getStaggeredLayoutManager() {
        RecyclerView.LayoutManager layoutManager = getView().getAlbumRecyclerView().getLayoutManager();
        // When no layout manager is set or it is another kind, the method returns null instead of
        // throwing, so callers must check for null.
        if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
            layoutManager = null;
        }
        return (StaggeredGridLayoutManager) layoutManager;
    }

    public final void initRefreshColors() {
        getView().getSwipeRefreshLayout().setColorSchemeResources(2131101124);
        getView().getSwipeRefreshLayout().setProgressBackgroundColorSchemeColor(ThemeUtils.getSkinColor(2131101170));
    }

    /**
     * Swipe refresh is turned off whenever editing is true and turned back on when it is false;
     * editable and editing go to the view unchanged.
     */
    public final void updateLoadState(boolean editable, boolean editing) {
        getView().updateEditMode(editable, editing);
        getView().setRefreshEnable(!editing);
    }

    public final Observable<Unit> refreshEvents() {
        return getView().refreshEvents();
    }

    public final Observable<Unit> retryEvents() {
        return getView().retryEvents();
    }

    public final void setSelectedCount(int count) {
        getView().setSelectItemText(count);
    }

    /**
     * Built from the SwipeRefreshLayout itself rather than forwarded from the view, so it emits
     * each time the user pulls to refresh.
     */
    public final Observable<Unit> swipeRefreshEvents() {
        return RxSwipeRefreshLayout.refreshes(getView().getSwipeRefreshLayout());
    }

    public final Observable<Unit> clickEvents() {
        return getView().clickEvents();
    }
}
