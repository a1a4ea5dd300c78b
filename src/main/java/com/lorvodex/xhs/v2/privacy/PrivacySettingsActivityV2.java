/*
 * Hosts the privacy settings screen. createLinker receives the parent view group and builds the
 * screen's router through PrivacySettingsBuilder, with a fresh PrivacySettingsComponent as its
 * dependency. It also keeps a lazily created cache of views found by id.
 */
package com.lorvodex.xhs.v2.privacy;

import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import java.util.HashMap;

import app.framework.BaseRouter;
import privacysettings.PrivacySettingsBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacySettingsActivityV2 extends XhsActivity {
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap map = this._$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created on first lookup; clearing the cache empties it but keeps the map.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view != null) {
            return view;
        }
        View foundView = findViewById(i);
        // A null result is stored too, but the null check above treats it as a miss, so
        // findViewById runs again next time.
        this._$_findViewCache.put(i, foundView);
        return foundView;
    }

    @Override // com.lorvodex.foundation.framework.v2.XhsActivity
    public BaseRouter<?, ?, ?, ?> createLinker(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parentViewGroup");
        return new PrivacySettingsBuilder(new PrivacySettingsComponent()).build(viewGroup, this);
    }
}
