/*
 * Owns the collections view, finding child views through findCachedViewById. It exposes back-icon
 * and add-button clicks as Observables, builds the paging stream for the grid and hands out the
 * grid's layout manager. bindAdapter has to run before paging or layout-manager state mean
 * anything, because it installs the adapter and a two-column StaggeredGridLayoutManager.
 * updateSelectedCount rewrites the selection label and sets the add button's selected state.
 */
package app.album.collections;

import android.content.Context;
import android.content.res.Resources;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.core.common.text.span.HighlightTextBuilder;
import app.widgets.recycler.RecyclerPager;
import app.arch.BasePresenter;
import app.ui.ObservableExtKt;
import app.util.ResourceUtils;

import com.lorvodex.matrix.explorefeed.widgets.ExploreDoubleRowStaggeredDiverDecoration;
import com.lorvodex.redview.acitonbar.ActionBarCommon;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.v2.album.collections.CollectionsView;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CollectionsPresenter extends BasePresenter<CollectionsView> {
    public final Observable<Unit> observeBackClicks() {
        ActionBarCommon actionBarCommon = (ActionBarCommon) ((CollectionsView) getView()).findCachedViewById(R.id.matrix_collections_abc);
        Intrinsics.checkExpressionValueIsNotNull(actionBarCommon, "view.matrix_collections_abc");
        Observable<Unit> leftIconClicks = actionBarCommon.getLeftIconClicks();
        Intrinsics.checkExpressionValueIsNotNull(leftIconClicks, "view.matrix_collections_abc.leftIconClicks");
        return leftIconClicks;
    }

    /**
     * Mask 1 makes the helper ignore the 0L and use its own default debounce interval.
     */
    public final Observable<Unit> addButtonClicks() {
        TextView textView = (TextView) ((CollectionsView) getView()).findCachedViewById(R.id.btn_add);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view.btn_add");
        return ObservableExtKt.clicksDebounced$default(textView, 0L, 1, (Object) null);
    }

    /**
     * Returns null instead of throwing when no layout manager is set or it is not staggered, so
     * callers must null-check, as dispatchUpdatesToRecyclerView does.
     */
    public final StaggeredGridLayoutManager getStaggeredLayoutManager() {
        RecyclerView recyclerView = (RecyclerView) ((CollectionsView) getView()).findCachedViewById(R.id.collectionsRecycleView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.collectionsRecycleView");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
            layoutManager = null;
        }
        return (StaggeredGridLayoutManager) layoutManager;
    }

    /**
     * Builds the label from a string resource, then the count highlighted in a resource color,
     * then a second resource string; i = 3 gives the prefix, a colored "3" and the suffix. The add
     * button is marked selected only when the count is above zero.
     */
    public final void updateSelectedCount(int i) {
        HighlightTextBuilder highlightTextBuilder = new HighlightTextBuilder(((CollectionsView) getView()).getResources().getString(2131824534));
        String valueOf = String.valueOf(i);
        Context context = ((CollectionsView) getView()).getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        int color = ResourceUtils.getColor(context, 2131100646);
        highlightTextBuilder.highlight(valueOf, new ForegroundColorSpan(color));
        highlightTextBuilder.append(((CollectionsView) getView()).getResources().getString(2131824287));
        TextView textView = (TextView) ((CollectionsView) getView()).findCachedViewById(R.id.select_item);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view.select_item");
        textView.setText(highlightTextBuilder);
        TextView textView2 = (TextView) ((CollectionsView) getView()).findCachedViewById(R.id.btn_add);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "view.btn_add");
        textView2.setSelected(i > 0);
    }

    /**
     * Default-argument bridge: when bit 0 of i2 is set, i is treated as not supplied and becomes
     * 10; function0 is always passed through unchanged.
     */
    public static Observable loadPage$default(CollectionsPresenter collectionsPresenter, int i, Function0 function0, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = 10;
        }
        return collectionsPresenter.loadPage(i, function0);
    }

    /**
     * Passes i and the loadFinish callback to RecyclerPager.paginate on the grid and returns the
     * Observable it builds; the controller calls loadMore on each emission.
     */
    public final Observable<Unit> loadPage(int i, Function0<Boolean> function0) {
        Intrinsics.checkParameterIsNotNull(function0, "loadFinish");
        RecyclerView recyclerView = (RecyclerView) ((CollectionsView) getView()).findCachedViewById(R.id.collectionsRecycleView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.collectionsRecycleView");
        return RecyclerPager.paginate(recyclerView, i, function0);
    }

    /**
     * Sets the adapter, clears any view animation and installs a two-column vertical staggered
     * grid. The 5dp spacing is converted to pixels with the system display metrics, so a density
     * of 3.0 gives 15 px, and each call adds one more decoration.
     */
    public final void setupRecyclerView(MultiTypeAdapter multiTypeAdapter) {
        RecyclerView recyclerView = (RecyclerView) ((CollectionsView) getView()).findCachedViewById(R.id.collectionsRecycleView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "this");
        recyclerView.setAdapter((RecyclerView.Adapter) multiTypeAdapter);
        recyclerView.setAnimation(null);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
        ExploreDoubleRowStaggeredDiverDecoration exploreDoubleRowStaggeredDiverDecoration = new ExploreDoubleRowStaggeredDiverDecoration((int) TypedValue.applyDimension(1, 5.0f, Resources.getSystem().getDisplayMetrics()));
        recyclerView.addItemDecoration(exploreDoubleRowStaggeredDiverDecoration);
    }

    /**
     * Called from the controller's setupAdapter; starting the count at zero leaves the add button
     * unselected until the select subject reports a selection.
     */
    public final void bindAdapter(MultiTypeAdapter multiTypeAdapter) {
        Intrinsics.checkParameterIsNotNull(multiTypeAdapter, "adapter");
        setupRecyclerView(multiTypeAdapter);
        updateSelectedCount(0);
    }

    public CollectionsPresenter(CollectionsView collectionsView) {
        super(collectionsView);
        Intrinsics.checkParameterIsNotNull(collectionsView, "view");
    }
}
