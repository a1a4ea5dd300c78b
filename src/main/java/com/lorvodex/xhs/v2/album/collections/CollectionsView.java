/*
 * Layout view for the collections screen. It keeps the same lazy id-to-View cache as the activity.
 * Its default-argument constructors all end in the three-argument LinearLayout constructor.
 */
package com.lorvodex.xhs.v2.album.collections;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CollectionsView extends LinearLayout {
    public HashMap _$_findViewCache;

    /**
     * Public entry point that only delegates to the cached lookup.
     */
    public View findCachedViewById(int i) {
        return _$_findCachedViewById(i);
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // On a miss the result is cached even when it is null, so ids not found in this view are
        // looked up again on each call.
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public CollectionsView(Context context) {
        // Mask 6 sets both default bits, so this resolves to (context, null, 0).
        this(context, null, 0, 6, null);
    }

    public CollectionsView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributeSet and defaults only the style attribute to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public CollectionsView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    // Bits of i2 select the default for attributeSet (2) and the style attribute (4)
    public CollectionsView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
