/*
 * A LinearLayout for the blacklist screen that gives typed access to its header action bar, its
 * RecyclerView and its SwipeRefreshLayout, all found among its own children by id. Each getter
 * goes through a per-instance id cache, so repeated calls reuse the first findViewById result.
 */
package com.lorvodex.xhs.v2.blacklist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvodex.redview.acitonbar.ActionBarCommon;
import com.lorvodex.xhs.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BlackListView extends LinearLayout {
    public HashMap _$_findViewCache;

    public BlackListView(Context context) {
        // Mask 6 sets both bits, so this passes null attrs and a zero default style.
        this(context, null, 0, 6, null);
    }

    public BlackListView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and only defaults defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    public BlackListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // bit 2 of the mask drops attrs, bit 4 drops defStyleAttr
    public BlackListView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // Views not found are cached as null and looked up again on the next call.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public final void setSwipeRefreshing(boolean isRefreshing) {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) this._$_findCachedViewById(R.id.swipeRefreshLayout);
        // The Intrinsics check throws at once if the layout has no such child, rather than letting
        // a null reach the call below.
        Intrinsics.checkExpressionValueIsNotNull((Object) layout, "swipeRefreshLayout");
        // Shows or hides the pull-to-refresh spinner.
        layout.setRefreshing(isRefreshing);
    }

    public final ActionBarCommon getHeader() {
        ActionBarCommon header = (ActionBarCommon) this._$_findCachedViewById(R.id.header);
        Intrinsics.checkExpressionValueIsNotNull((Object) header, "header");
        return header;
    }

    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "recyclerView");
        return recyclerView;
    }

    public final SwipeRefreshLayout getSwipeRefreshLayout() {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) this._$_findCachedViewById(R.id.swipeRefreshLayout);
        Intrinsics.checkExpressionValueIsNotNull((Object) layout, "swipeRefreshLayout");
        return layout;
    }
}
