/*
 * A DrawerLayout that exposes its content container and memoizes child lookups by view id in a
 * HashMap created on first use.
 */
package com.lorvodex.xhs.index.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.lorvodex.xhs.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IndexView extends DrawerLayout {

    public final ViewGroup getContentContainer() {
        // Fails fast if the container is absent from the layout, rather than returning null.
        LinearLayout linearLayout = (LinearLayout) getCachedView(R.id.content_container);
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "this.content_container");
        return linearLayout;
    }

    public IndexView(Context context) {
        // Mask 6 sets bits 2 and 4, so the five-argument constructor passes a null attribute set
        // and style 0; the two-argument form uses mask 4 and keeps its attribute set.
        this(context, null, 0, 6, null);
    }

    public IndexView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public IndexView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // bit 2 defaults the attribute set, bit 4 the style attribute
    public IndexView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public HashMap _$_findViewCache;

    /**
     * A miss stores the findViewById result even when it is null, and a stored null reads back as
     * null, so the search repeats on every later call for that id.
     */
    public View getCachedView(int containerViewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(containerViewId);
        if (view == null) {
            view = findViewById(containerViewId);
            _$_findViewCache.put(containerViewId, view);
        }
        return view;
    }
}
