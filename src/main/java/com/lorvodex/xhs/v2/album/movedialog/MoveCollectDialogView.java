/*
 * Wraps the move-collection dialog layout and exposes its child views to callers. It gives
 * debounced click streams for the add-board and close views, a load-more stream from the
 * RecyclerView, and setters for the list's adapter and height. Every child lookup goes through
 * getCachedView, which calls findViewById once per id and then reuses the result.
 */
package com.lorvodex.xhs.v2.album.movedialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.R;

import java.util.HashMap;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.ObservableExtKt;
import app.base.pager.RecyclerPager;

public final class MoveCollectDialogView extends LinearLayout {
    /**
     * Created lazily on first lookup and keyed by boxed view id.
     */
    public HashMap viewCache;

    public MoveCollectDialogView(Context context) {
        // Mask 6 sets bits 2 and 4, so the bridge constructor replaces the attribute set with null
        // and the style with 0.
        this(context, null, 0, 6, null);
    }

    public MoveCollectDialogView(Context context, AttributeSet attributeSet) {
        // Mask 4 sets only bit 4, so the given attribute set is kept and the style becomes 0.
        this(context, attributeSet, 0, 4, null);
    }

    public MoveCollectDialogView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * If findViewById finds nothing, null is stored, and the next get also returns null, so the
     * search is repeated on each later call for that id.
     */
    public View getCachedView(int tmpViewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View tmpView = (View) this.viewCache.get(Integer.valueOf(tmpViewId));
        if (tmpView == null) {
            tmpView = findViewById(tmpViewId);
            this.viewCache.put(tmpViewId, tmpView);
        }
        return tmpView;
    }

    /**
     * Bit 2 of mask swaps in a null attribute set and bit 4 swaps in a style of 0; the other
     * arguments pass through unchanged.
     */
    public MoveCollectDialogView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final Observable<Unit> addBoardClicks() {
        return ObservableExtKt.clicksDebounced$default(getCachedView(R.id.add_board), 0L, 1, null);
    }

    public final Observable<Unit> closeClicks() {
        return ObservableExtKt.clicksDebounced$default((ImageView) getCachedView(R.id.ic_close), 0L, 1, null);
    }

    /**
     * Throws if the layout has no recyclerView. threshold and loadFinish go to RecyclerPager
     * unchanged, and it decides when to emit.
     */
    public final Observable<Unit> loadMoreEvents(int threshold, Function0<Boolean> loadFinish) {
        Intrinsics.checkParameterIsNotNull(loadFinish, "loadFinish");
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        return RecyclerPager.loadMoreWhen(recyclerView, threshold, loadFinish);
    }

    /**
     * Unlike the other RecyclerView methods, this one silently does nothing when the view is
     * missing. It installs a vertical LinearLayoutManager before setting the adapter.
     */
    public final void setAdapter(MultiTypeAdapter multiTypeAdapter) {
        Intrinsics.checkParameterIsNotNull(multiTypeAdapter, "adapter");
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.recyclerView);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(multiTypeAdapter);
        }
    }

    /**
     * The height is written into the view's current layout params rather than into a new params
     * object.
     */
    public final void setRecyclerHeight(int height) {
        ViewGroup recyclerView = (RecyclerView) getCachedView(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.getLayoutParams().height = height;
    }

}
