/*
 * Provides a LinearLayout for the store screen whose setupBackIcon loads a drawable, tints it with
 * a skin color and puts it in the storeBack ImageView. The shorter constructors funnel through the
 * masked constructor into the three-argument one, and view lookups go through a lazily filled id
 * map.
 */
package com.lorvodex.xhs.v2.storenew;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.lorvodex.xhs.R;

import java.util.HashMap;

import l.f0.w1.skin.ThemeUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StoreNewView extends LinearLayout {
    public HashMap viewCache;

    public StoreNewView(@NotNull Context context) {
        // Mask 6 sets both bits, so attrs becomes null and defaultAttrs becomes 0.
        this(context, null, 0, 6, null);
    }

    public StoreNewView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps the given attrs and forces defaultAttrs to 0.
        this(context, attrs, 0, 4, null);
    }

    public StoreNewView(@NotNull Context context, @Nullable AttributeSet attrs, int defaultAttrs) {
        super(context, attrs, defaultAttrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // Default-argument constructor: bit 2 drops attrs, bit 4 drops defaultAttrs.
    public StoreNewView(Context context, AttributeSet attrs, int defaultAttrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defaultAttrs);
    }

    /**
     * Same caching as the activity's lookup: null results are stored but looked up again on the
     * next call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        this.viewCache.put(Integer.valueOf(viewId), findViewById);
        return findViewById;
    }

    public final void setupBackIcon() {
        Drawable drawable = ContextCompat.getDrawable(getContext(), 2131233325);
        // When loading fails the null drawable is still set, which clears the image instead of
        // throwing.
        if (drawable != null) {
            drawable.setTint(ThemeUtils.getSkinColor(2131100646));
        }
        ((ImageView) findCachedView(R.id.storeBack)).setImageDrawable(drawable);
    }
}
