/*
 * Hosts the about page. createLinker builds the page's router with AboutBuilder, passing an
 * AboutLinkerCallback as the dependency along with this activity, under the given parent. Views
 * looked up by id are kept in a map that is built on first use and can be emptied.
 */
package com.lorvodex.xhs.v2.about;

import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import java.util.HashMap;

import app.framework.BaseRouter;
import about.page.AboutBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class AboutActivityV2 extends XhsActivity {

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
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        // A null result is stored but reads back as null, so a missing id is searched again on
        // each call.
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public BaseRouter<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
        Intrinsics.checkParameterIsNotNull(parentViewGroup, "parentViewGroup");
        return new AboutBuilder(new AboutLinkerCallback()).build(parentViewGroup, this);
    }
}
