/*
 * Gives the general settings page's controller typed access to the layout's top bar, font switch
 * and loading view. All three getters go through findCachedView, which keeps each child after its
 * first successful lookup in a SparseArray keyed by view id.
 */
package com.lorvodex.xhs.v2.generalsettings;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.redview.acitonbar.ActionBarCommon;
import com.lorvodex.xhs.R;

/**
 * Root of the general settings page: the top bar, the system-font switch, the cache row with its
 * size and arrow, and the loading view shown while the cache is cleared.
 */
public final class GeneralSettingsView extends LinearLayout {
    /**
     * Filled lazily by findCachedView and holds only views that were found, never nulls.
     */
    private final SparseArray<View> viewCache = new SparseArray<>();

    public GeneralSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A view found once is kept; an id that is not in the layout is looked up again on each call.
     */
    public final View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            // Example: the first getHeader call searches the tree for R.id.header and stores the
            // result; later calls return the stored view without searching.
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    public final ActionBarCommon getHeader() {
        return (ActionBarCommon) findCachedView(R.id.header);
    }

    public final SwitchCompat getSwitch() {
        return (SwitchCompat) findCachedView(R.id.xhs_theme_preference_font);
    }

    public final LottieAnimationView getLoadingView() {
        return (LottieAnimationView) findCachedView(R.id.loading);
    }
}
