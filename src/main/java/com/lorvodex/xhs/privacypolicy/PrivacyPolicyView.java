/*
 * LinearLayout with Kotlin-style default-argument constructors and a cache of child views looked
 * up by id.
 */
package com.lorvodex.xhs.privacypolicy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyView extends LinearLayout {
    public HashMap _$_findViewCache;

    public PrivacyPolicyView(Context context) {
        this(context, null, 0, 6, null);
    }

    public PrivacyPolicyView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public PrivacyPolicyView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public PrivacyPolicyView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument bridge: mask bit 2 swaps attributeSet for null and bit 4 swaps i for 0,
        // so the one-argument constructor (mask 6) passes null and 0, and the two-argument one
        // (mask 4) keeps its attributes with style 0.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public View findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null looks the same as a miss, so an id with no matching child is looked up
        // again each time.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
