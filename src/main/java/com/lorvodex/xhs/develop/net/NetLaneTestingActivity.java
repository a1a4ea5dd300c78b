/*
 * Opens a web view screen that takes all of its setup and loading from WebViewActivityV2 and
 * declares a fixed test page address in LOAD_URL; onCreate adds nothing beyond the parent's.
 */
package com.lorvodex.xhs.develop.net;

import android.os.Bundle;
import android.view.View;

import com.lorvodex.xywebview.activity.WebViewActivityV2;

import java.util.HashMap;

public final class NetLaneTestingActivity extends WebViewActivityV2 {
    public static final String LOAD_URL = "http://track.devops.example/eagledns";
    public HashMap _$_findViewCache;
    /**
     * A holder object with no members.
     */
    public static final NetLaneTestingActivity.Companion Companion = new NetLaneTestingActivity.Companion();

    public static final class Companion {
        public Companion() {
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Caches findViewById results by id in a map created on first use; only
     * _$_clearFindViewByIdCache empties it.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
