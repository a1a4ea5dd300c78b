/*
 * Lays out the privacy settings screen as a ConstraintLayout holding a header action bar and a
 * RecyclerView. The two getters fetch these views through a per-instance map keyed by view id.
 * Once a view has been found, later calls return it from the map.
 */
package com.lorvodex.xhs.v2.privacy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.redview.acitonbar.ActionBarCommon;
import com.lorvodex.xhs.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacySettingsView extends ConstraintLayout {
    public HashMap viewCache;

    /**
     * The one- and two-argument constructors go through the mask constructor, so the omitted
     * arguments become null and 0.
     */
    public PrivacySettingsView(Context context) {
        this(context, null, 0, 6, null);
    }

    public PrivacySettingsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public PrivacySettingsView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // Bits of mask mark the arguments that take their default value
    public PrivacySettingsView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 sets bits 2 and 4 and replaces both attributeSet and defStyleAttr
        // with their defaults, while mask 4 only resets defStyleAttr to 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Keys are boxed ints; a missing or null entry falls through to a fresh findViewById.
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View foundView = findViewById(i);
        this.viewCache.put(i, foundView);
        return foundView;
    }

    public final ActionBarCommon getHeader() {
        // Fails at once with a null check if the layout has no header view.
        ActionBarCommon actionBarCommon = (ActionBarCommon) findCachedViewById(R.id.header);
        Intrinsics.checkExpressionValueIsNotNull((Object) actionBarCommon, "header");
        return actionBarCommon;
    }

    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "recyclerView");
        return recyclerView;
    }
}
