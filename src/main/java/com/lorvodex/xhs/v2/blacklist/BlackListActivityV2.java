/*
 * Hosts the blacklist screen: it creates the screen's router by building BlackListBuilder with a
 * BuilderComponent and attaching it to the given parent and this activity, and keeps a lazily
 * created cache of views found by id.
 */
package com.lorvodex.xhs.v2.blacklist;

import android.view.View;
import android.view.ViewGroup;

import app.blacklist.BlackListBuilder;
import app.framework.BaseRouter;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class BlackListActivityV2 extends XhsActivity {
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on first lookup and emptied by _$_clearFindViewByIdCache.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        // A missing view is stored as null, so it is searched for again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public BaseRouter<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
        Intrinsics.checkParameterIsNotNull(parentViewGroup, "parentViewGroup");

        return new BlackListBuilder(new BuilderComponent()).build(parentViewGroup, this);
    }
}
