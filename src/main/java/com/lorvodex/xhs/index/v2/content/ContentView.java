/*
 * A content area that exposes click streams for its search bar and store category label, shows or
 * hides a badge on that label, and reapplies skin drawables to the search bar. Child views come
 * from a per-instance lookup cache. The badge is built only the first time its visibility is set.
 */
package com.lorvodex.xhs.index.v2.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvodex.widgets.BadgeView;
import com.lorvodex.xhs.R;

import java.util.HashMap;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.skin.attr.SkinRefreshable;
import l.f0.w1.skin.ThemeUtils;
import app.ui.ObservableExtKt;

public final class ContentView extends LinearLayout implements SkinRefreshable {

    private final BadgeView getStoreBadgeView() {
        Lazy lazy = this.storeBadgeLazy;

        return (BadgeView) lazy.getValue();
    }

    /**
     * LazyThreadSafetyMode.NONE means no synchronization, so the first access must come from a
     * single thread; building the badge needs the storeTopCategory view to already be in this
     * layout.
     */
    public final Lazy storeBadgeLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<BadgeView>() {
        @Override
        public final BadgeView invoke() {
            BadgeView badgeView = new BadgeView(getContext(), (AppCompatTextView) getCachedView(R.id.storeTopCategory));
            badgeView.setBadgePosition(2);
            badgeView.setBadgeMargins(0, 0);
            badgeView.setOvalShape(4);

            return badgeView;
        }
    });

    public final void setStoreBadgeVisible(boolean z) {
        // Both branches force the lazy badge, so even a first call that hides it creates and
        // attaches it.
        if (z) {
            getStoreBadgeView().show();

            return;
        }
        getStoreBadgeView().hide();
    }

    public ContentView(Context context) {
        this(context, null, 0, 6, null);
    }

    public ContentView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ContentView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // bit 2 defaults the attribute set, bit 4 the style attribute
    public ContentView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public final RelativeLayout getAnchor() {
        RelativeLayout relativeLayout = (RelativeLayout) getCachedView(R.id.anchor);

        return relativeLayout;
    }

    public final Observable<Unit> getTrendSearchBarClicks() {
        // Each call wraps the view in a new debounced Observable; the 1 mask asks the helper for
        // its default interval instead of the 0L passed here.
        Observable<Unit> clicksDebounced = ObservableExtKt.clicksDebounced$default((TextView) getCachedView(R.id.trendSearchBar), 0L, 1, null);

        return clicksDebounced;
    }

    public final Observable<Unit> getStoreCategoryClicks() {
        Observable<Unit> clicksDebounced = ObservableExtKt.clicksDebounced$default((AppCompatTextView) getCachedView(R.id.storeTopCategory), 0L, 1, null);

        return clicksDebounced;
    }

    /**
     * Each SkinRefreshable call asks ThemeUtils for the current skin's drawables again.
     * setCompoundDrawables uses the drawable's existing bounds and does not size it. Passing null
     * for the other three sides clears any top, right or bottom drawable.
     */
    @Override
    public void refresh() {
        TextView textView = (TextView) getCachedView(R.id.trendSearchBar);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "trendSearchBar");

        // background and leading drawable come from the current skin
        textView.setBackground(ThemeUtils.getSkinDrawable(2131233529));
        ((TextView) getCachedView(R.id.trendSearchBar)).setCompoundDrawables(ThemeUtils.getSkinDrawable(2131233328), null, null, null);
    }

    public HashMap _$_findViewCache;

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
