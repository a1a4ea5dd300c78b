/*
 * Hosts the collections screen. Companion.start launches it with the target board id as an Intent
 * extra, and createLinker builds the screen's router tree through CollectionsBuilder. View lookups
 * go through a per-activity map from view id to View, so repeated lookups of a found view skip
 * findViewById until the cache is cleared.
 */
package com.lorvodex.xhs.v2.album.collections;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.framework.BaseRouter;
import app.album.collections.CollectionsBuilder;

public final class CollectionsActivity extends XhsActivity {
    public HashMap _$_findViewCache;
    public static final Companion Companion = new Companion(null);

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created lazily on the first lookup, so clearing before any lookup does
        // nothing.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View findViewById = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A miss stores whatever findViewById returned, including null, so an id that does not
        // resolve is queried again on every call.
        if (findViewById == null) {
            findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Each call builds a new router tree with a fresh CollectionsLinkerFactory as its dependency,
     * rooted in the given container and bound to this activity.
     */
    public BaseRouter<?, ?, ?, ?> createLinker(ViewGroup viewGroup) {
        return new CollectionsBuilder(new CollectionsLinkerFactory()).build(viewGroup, this);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context, String str) {
            Intent intent = new Intent(context, CollectionsActivity.class);
            // The receiving side must read the same "targetBoardId" key; a null str is stored as a
            // null extra.
            intent.putExtra("targetBoardId", str);
            context.startActivity(intent);
        }
    }
}
