/*
 * Hosts the store screen: createLinker builds a StoreBuilder around an empty
 * StoreNewBuilderCallbacks and returns the router it builds for the given parent. The activity
 * also keeps a lazily created id-to-view map for view lookups.
 */
package com.lorvodex.xhs.v2.storenew;

import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import java.util.HashMap;

import app.framework.BaseRouter;
import app.store.StoreBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class StoreNewActivity extends XhsActivity {
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Creates the map on first use; a null lookup result is stored too, but a cached null is not
     * returned, so a missing id is searched again on every call.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @NotNull
    public BaseRouter<?, ?, ?, ?> createLinker(@NotNull ViewGroup parentViewGroup) {
        Intrinsics.checkParameterIsNotNull(parentViewGroup, "parentViewGroup");
        return new StoreBuilder(new StoreNewBuilderCallbacks()).build(parentViewGroup, this);
    }
}
