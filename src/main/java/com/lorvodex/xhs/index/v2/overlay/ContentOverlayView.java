/*
 * A RelativeLayout that adds only a lazily built id-to-child cache and a constructor chain in
 * which the short constructors fill in a null attribute set and a zero default style.
 */
package com.lorvodex.xhs.index.v2.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContentOverlayView extends RelativeLayout {
    /**
     * Created on the first getCachedView call. Keys are boxed view ids.
     */
    public HashMap viewCache;

    public ContentOverlayView(Context context) {
        // Mask 6 sets both bits, so the call arrives with a null attribute set and style 0.
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public ContentOverlayView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the caller's attribute set but forces the default style to 0.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    // Finds a child view by id once and keeps it for later lookups.
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        // A miss is stored as null, and get returns null for it, so an id that is not found is
        // searched again on every call.
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public ContentOverlayView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // Bit 2 of the mask drops the attribute set, bit 4 the default style.
    public ContentOverlayView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }
}
