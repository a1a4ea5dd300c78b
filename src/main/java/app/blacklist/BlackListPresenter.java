/*
 * Thin wrapper over BlackListView that the controller talks to. It exposes the RecyclerView, the
 * swipe layout and the header's left-icon clicks, sets the list up with an adapter and layout
 * manager, and forwards the spinner state to the view.
 */
package app.blacklist;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvodex.matrix.explorefeed.widgets.ExploreStaggeredGridLayoutManager;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.v2.blacklist.BlackListView;

import app.arch.BasePresenter;

import io.reactivex.Observable;

import kotlin.Unit;

public final class BlackListPresenter extends BasePresenter<BlackListView> {
    public BlackListPresenter(BlackListView blackListView) {
        super(blackListView);
    }

    /**
     * Called from the controller's bindLoadMore before load-more events are observed. It sets the
     * adapter, turns off nested scrolling and installs an ExploreStaggeredGridLayoutManager.
     */
    public final void bindAdapter(MultiTypeAdapter multiTypeAdapter) {
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setAdapter(multiTypeAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new ExploreStaggeredGridLayoutManager(1, 1, recyclerView));
    }

    public final RecyclerView getRecyclerView() {
        return getView().getRecyclerView();
    }

    public final SwipeRefreshLayout getSwipeRefreshLayout() {
        return getView().getSwipeRefreshLayout();
    }

    public final Observable<Unit> leftIconClicks() {
        return getView().getHeader().getLeftIconClicks();
    }

    public final void setRefreshing(boolean z) {
        getView().setSwipeRefreshing(z);
    }
}
