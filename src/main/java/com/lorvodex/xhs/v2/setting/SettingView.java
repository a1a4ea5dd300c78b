/*
 * A ConstraintLayout for the settings screen that exposes its header bar, loading animation and
 * list through typed getters. Each getter fetches its child by id through a per-view map that is
 * created on first use and fills as ids are asked for. The short constructors forward to a masked
 * constructor, which swaps in defaults before the three-argument constructor calls the superclass.
 */
package com.lorvodex.xhs.v2.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.redview.acitonbar.ActionBarCommon;
import com.lorvodex.xhs.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingView extends ConstraintLayout {
    static {
        // Loading the class creates one Companion and keeps no reference to it.
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public HashMap _$_findViewCache;

    public SettingView(Context context) {
        // Mask 6 has both bits, so 6 & 2 and 6 & 4 are nonzero, and the masked constructor uses a
        // null attribute set and style 0.
        this(context, null, 0, 6, null);
    }

    public SettingView(Context context, AttributeSet attributeSet) {
        // Mask 4 has only the style bit: 4 & 2 is 0, so the given attribute set is kept while the
        // style becomes 0.
        this(context, attributeSet, 0, 4, null);
    }

    // Bits 2 and 4 of the mask select the default attribute set and style.
    public SettingView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public View findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A null result is stored too but reads as a miss, so a missing id is searched again each
        // time.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public final ActionBarCommon getHeader() {
        ActionBarCommon actionBarCommon = (ActionBarCommon) findCachedViewById(R.id.header);
        return actionBarCommon;
    }

    public final LottieAnimationView getLoadingView() {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findCachedViewById(R.id.loading);
        return lottieAnimationView;
    }

    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recyclerView);
        return recyclerView;
    }

    public SettingView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
