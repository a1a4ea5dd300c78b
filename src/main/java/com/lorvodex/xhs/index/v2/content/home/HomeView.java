/*
 * Holds the home screen's tab layout, view pager, search toolbar and header widgets, and maps the
 * pager's current page to a PageInstance and a TargetType2 value. Visibility changes go to an
 * optional listener. Every getter except getTopStyle1 reads through the per-instance lookup cache,
 * and every getter fails fast if its child is missing.
 */
package com.lorvodex.xhs.index.v2.content.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvodex.alioth.widgets.searchbar.SearchToolBar;
import com.lorvodex.matrix.base.widgets.LoopGifView;
import com.lorvodex.matrix.explorefeed.widgets.ExploreScrollableViewPager;
import com.lorvodex.widgets.XYTabLayout;
import com.lorvodex.xhs.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.proto.model.PageInstance;
import app.proto.model.TargetType2;

public final class HomeView extends LinearLayout {

    /**
     * Optional callback; while it is null, setVisibleToUser does nothing.
     */
    public Function1<? super Boolean, Unit> visibleListener;

    public final PageInstance getCurrentPageInstance() {
        // Pages 0, 1 and 2 map to follow, explore and nearby. For example, current item 1 gives
        // explore_feed, and any other index, such as 3, falls to DEFAULT_2.
        switch (getViewPager().getCurrentItem()) {
            case 0:
                return PageInstance.follow_feed;
            case 1:
                return PageInstance.explore_feed;
            case 2:
                return PageInstance.nearby_feed;
            default:
                return PageInstance.DEFAULT_2;
        }
    }

    public final TargetType2 getCurrentTargetType() {
        // Uses the same page order as getCurrentPageInstance, so a new page must be added to both
        // switches to keep them in step.
        switch (getViewPager().getCurrentItem()) {
            case 0:
                return TargetType2.follow_feed_target;
            case 1:
                return TargetType2.explore_feed_target;
            case 2:
                return TargetType2.nearby_feed_target;
            default:
                return TargetType2.DEFAULT_3;
        }
    }

    public final ImageView getHeyImageView() {
        ImageView imageView = (ImageView) getCachedView(R.id.heyIn);
        Intrinsics.checkExpressionValueIsNotNull((Object) imageView, "heyIn");

        return imageView;
    }

    public final LoopGifView getHomeCampaignBtn() {
        LoopGifView loopGifView = (LoopGifView) getCachedView(R.id.homeCampaignBtn);
        Intrinsics.checkExpressionValueIsNotNull((Object) loopGifView, "homeCampaignBtn");

        return loopGifView;
    }

    public final SearchToolBar getSearchToolBar() {
        SearchToolBar searchToolBar = (SearchToolBar) getCachedView(R.id.homeSearchToolBar);
        Intrinsics.checkExpressionValueIsNotNull((Object) searchToolBar, "homeSearchToolBar");

        return searchToolBar;
    }

    public final ViewStub getTopStyle1() {
        // The stub is searched directly on each call instead of through the cache. Once it has
        // been inflated and removed from the hierarchy, the lookup yields null and the check below
        // throws, so it must be read before inflating.
        ViewStub viewStub = (ViewStub) findViewById(R.id.topStyle1);
        Intrinsics.checkExpressionValueIsNotNull((Object) viewStub, "topStyle1");

        return viewStub;
    }

    public final XYTabLayout getTabLayout() {
        XYTabLayout xYTabLayout = (XYTabLayout) getCachedView(R.id.tabs);
        Intrinsics.checkExpressionValueIsNotNull((Object) xYTabLayout, "tabs");

        return xYTabLayout;
    }

    public final ExploreScrollableViewPager getViewPager() {
        // Both page switches read the current item from here, so they need this pager to be
        // present in the layout.
        ExploreScrollableViewPager exploreScrollableViewPager = (ExploreScrollableViewPager) getCachedView(R.id.homeViewPager);
        Intrinsics.checkExpressionValueIsNotNull((Object) exploreScrollableViewPager, "homeViewPager");

        return exploreScrollableViewPager;
    }

    public final void setVisibleToUser(boolean z) {
        // Copied to a local before the null check so the invoked value is the same one that was
        // checked.
        Function1<? super Boolean, Unit> function1 = this.visibleListener;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(z));
        }
    }

    public HomeView(Context context) {
        this(context, null, 0, 6, null);
    }

    public HomeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public HomeView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // bit 2 defaults the attribute set, bit 4 the style attribute
    public HomeView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    public HashMap _$_findViewCache;

    /**
     * Same lazily created id-to-view memo as in the other views; a lookup that returns null is
     * stored but searched again next time.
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
