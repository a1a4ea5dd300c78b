/*
 * A Material NavigationView whose header comes in a V2 or classic layout chosen by a feature
 * switch, with helpers that show or hide header items and expose their debounced clicks.
 * initHeader must run before the other header methods, because each of them reads header 0, which
 * exists only once it is inflated. Every helper rereads the switch and picks the V2 or classic
 * view id, so all of them assume the switch still has the value it had when the header was
 * inflated.
 */
package com.lorvodex.xhs.index.v2.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvodex.xhs.R;

import java.util.HashMap;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.experiment.FeatureSwitches;
import app.skin.attr.SkinRefreshable;
import l.f0.w1.skin.ThemeUtils;
import app.util.ScreenUtils;
import lib.core.ui.utils.ViewLayoutUtils;
import app.ui.ObservableExtKt;
import app.ui.ViewExtKt;

public final class NavigationView extends com.google.android.material.navigation.NavigationView implements SkinRefreshable {

    public final void setCreatorVisible(boolean z) {
        // Both ids are searched inside header 0 rather than through the lookup cache, so each call
        // walks the header again.
        if (FeatureSwitches.INSTANCE.isDrawerV2Enabled()) {
            ViewExtKt.setVisibilityWith((DrawerItemView) getHeaderView(0).findViewById(R.id.drawerCreatorV2), z, null);
        } else {
            ViewExtKt.setVisibilityWith((DrawerItemView) getHeaderView(0).findViewById(R.id.drawerCreator), z, null);
        }
    }

    public final void setEnterpriseCenter(boolean z) {
        if (FeatureSwitches.INSTANCE.isDrawerV2Enabled()) {
            ViewExtKt.setVisibilityWith((DrawerItemView) getHeaderView(0).findViewById(R.id.enterpriseCenterV2), z, null);
        } else {
            ViewExtKt.setVisibilityWith((DrawerItemView) getHeaderView(0).findViewById(R.id.enterpriseCenter), z, null);
        }
    }

    public final Observable<Unit> getCreatorItemClicks() {
        // Chooses the same V2 or classic item as setCreatorVisible and builds a new debounced
        // Observable on each call.
        Observable<Unit> clicksDebounced = ObservableExtKt.clicksDebounced$default(
                FeatureSwitches.INSTANCE.isDrawerV2Enabled() ? (DrawerItemView) getHeaderView(0).findViewById(R.id.drawerCreatorV2) : (DrawerItemView) getHeaderView(0).findViewById(R.id.drawerCreator), 0L, 1, null
        );

        return clicksDebounced;
    }

    public final Observable<Unit> getEnterpriseCenterClicks() {
        Observable<Unit> clicksDebounced = ObservableExtKt.clicksDebounced$default(
                FeatureSwitches.INSTANCE.isDrawerV2Enabled() ? (DrawerItemView) getHeaderView(0).findViewById(R.id.enterpriseCenterV2) : (DrawerItemView) getHeaderView(0).findViewById(R.id.enterpriseCenter), 0L, 1, null
        );

        return clicksDebounced;
    }

    public NavigationView(Context context) {
        this(context, null, 0, 6, null);
    }

    public NavigationView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public NavigationView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // bit 2 defaults the attribute set, bit 4 the style attribute
    public NavigationView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    /**
     * The background color is read from the current skin each time SkinRefreshable calls this;
     * findViewById also matches this view itself when it carries the indexNavigation id.
     */
    @Override
    public void refresh() {
        ((NavigationView) getCachedView(R.id.indexNavigation)).setBackgroundColor(ThemeUtils.getSkinColor(2131101170));
    }

    public final void initHeader() {
        // V2 or classic drawer header layout
        inflateHeaderView(FeatureSwitches.INSTANCE.isDrawerV2Enabled() ? 2131494058 : 2131494057);
        if (FeatureSwitches.INSTANCE.isDrawerV2Enabled()) {
            View headerView = getHeaderView(0);

            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object) context, "context");
            // Only the V2 header is resized: on a 1080-pixel-wide screen its width becomes
            // (int)(1080 * 0.75) = 810.
            ViewLayoutUtils.setWidth(headerView, (int) (ScreenUtils.getScreenWidthFromContext(context) * 0.75d));

            View headerView2 = getHeaderView(0);
            Context context2 = getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object) context2, "context");
            // Top padding equals the status bar height, so header content starts below it.
            ViewLayoutUtils.setPaddingTop(headerView2, ScreenUtils.getStatusBarHeight(context2));

            // The store item is shown or hidden by its own switch in both branches.
            DrawerItemView drawerItemView = (DrawerItemView) getHeaderView(0).findViewById(R.id.drawerStoreV2);
            ViewExtKt.setVisibilityWith(drawerItemView, FeatureSwitches.INSTANCE.isDrawerStoreEnabled(), null);
        } else {
            DrawerItemView drawerItemView2 = (DrawerItemView) getHeaderView(0).findViewById(R.id.drawerStore);
            ViewExtKt.setVisibilityWith(drawerItemView2, FeatureSwitches.INSTANCE.isDrawerStoreEnabled(), null);

            // In this branch the bottom bar's visibility follows the V2 switch, read again here.
            ViewExtKt.setVisibilityWith((LinearLayout) getCachedView(R.id.bottom_bar), FeatureSwitches.INSTANCE.isDrawerV2Enabled(), null);
        }
    }

    public HashMap _$_findViewCache;

    /**
     * Searches from this view's root, unlike the header lookups above, which go through
     * getHeaderView(0).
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
