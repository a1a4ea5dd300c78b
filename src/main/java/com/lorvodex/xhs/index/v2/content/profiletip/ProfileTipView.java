/*
 * An empty FrameLayout subclass whose only behavior is the standard constructor chain and a lazily
 * created id-to-view lookup cache.
 */
package com.lorvodex.xhs.index.v2.content.profiletip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileTipView extends FrameLayout {

    public ProfileTipView(Context context) {
        // Mask 6 defaults both the attribute set and the style attribute, so this ends as
        // super(context, null, 0).
        this(context, null, 0, 6, null);
    }

    public ProfileTipView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ProfileTipView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // bit 2 defaults the attribute set, bit 4 the style attribute
    public ProfileTipView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public HashMap _$_findViewCache;

    /**
     * The map is built on first use. A found view is served from the map afterwards, while a null
     * result is stored but looked up again on the next call.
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
