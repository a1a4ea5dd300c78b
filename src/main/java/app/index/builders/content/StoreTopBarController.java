/*
 * Drives the store page's top bar and index pager on a ContentView, fetching each widget through
 * the view's cached lookup by id. bindTopBarState is the main entry: it stores the state's status
 * bar color and lightness in fields, then recolours the top layout, search toolbar, status bar,
 * category label and navigation menu. applyStatusBarStyle reads those stored fields, so it
 * reflects a state only after bindTopBarState has run. Tinted icons are built once, kept in fields
 * and recoloured on later calls. The pager methods set the adapter and switch pages without
 * animation.
 */
package app.index.builders.content;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.lorvodex.alioth.widgets.searchbar.SearchToolBar;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.matrix.base.widgets.StatusBarView;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.index.v2.content.ContentView;
import com.lorvodex.xhs.index.v2.content.IndexPagerAdapter;
import com.lorvodex.xhs.index.v2.content.IndexPagerAdapterV2;
import com.lorvodex.xhs.widget.HorizontalScrollableViewPager;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.arch.BasePresenter;
import app.matrix.base.experiment.ABTestManager;
import app.matrix.base.ui.StatusBarHelper;
import app.storefeed.entities.StoreTopBarState;
import skin.settings.SkinSettings;
import l.f0.w1.skin.ThemeUtils;
import app.ui.ObservableExtKt;
import app.ui.ViewExtKt;
import app.util.ScreenUtils;

public final class StoreTopBarController extends BasePresenter<ContentView> {
    /**
     * Built lazily by applyCategoryTint and reused; stays null if the vector resource cannot be
     * created.
     */
    public VectorDrawableCompat categoryIcon;
    /**
     * 20 dp in pixels (TypedValue unit 1 is dip), taken from the system display metrics rather
     * than the activity's resources; used as the bounds of the category and menu icons.
     */
    public final int iconSize;
    public Drawable navigationMenuIcon;
    public Drawable searchDrawable;
    /**
     * Color from the last bound state; 0 until bindTopBarState runs. applyStatusBarStyle may
     * overwrite it on older platforms.
     */
    public int statusBarColor;
    /**
     * Treated as light until a state is bound.
     */
    public boolean statusBarLight = true;
    public boolean topBarReady;

    public StoreTopBarController(ContentView contentView) {
        super(contentView);
        Resources system = Resources.getSystem();
        this.iconSize = (int) TypedValue.applyDimension(1, 20.0f, system.getDisplayMetrics());
    }

    public final boolean isTopBarReady() {
        return this.topBarReady;
    }

    public final void setSearchBarPaused(boolean z) {
        ((SearchToolBar) ((ContentView) getView()).getCachedView(R.id.storeSearchToolBar)).setPaused(!z);
    }

    public final LinearLayout getTopLayout() {
        LinearLayout linearLayout = (LinearLayout) ((ContentView) getView()).getCachedView(R.id.linearLayoutStoreTop);
        return linearLayout;
    }

    /**
     * Clicks on the navigation menu label, debounced with the helper's default interval.
     */
    public final Observable<Unit> observeNavigationMenuClicks() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) ((ContentView) getView()).getCachedView(R.id.textNavigationMenu);
        return ObservableExtKt.clicksDebounced$default(appCompatTextView, 0L, 1, null);
    }

    public final Observable<Unit> observeContentClicks() {
        return ((ContentView) getView()).getStoreCategoryClicks();
    }

    public final Observable<Unit> observeSearchBarClicks() {
        return ((ContentView) getView()).getTrendSearchBarClicks();
    }

    public final AppCompatTextView getNavigationMenuView() {
        return (AppCompatTextView) ((ContentView) getView()).getCachedView(R.id.textNavigationMenu);
    }

    /**
     * Picks the status bar look for index i. When i is 1 and both the default-status-bar and
     * default-top-bar experiments are off, it applies the stored color and lightness from the last
     * bound state to the system bar and the dummy status bar view. When i is 3 it resets the
     * status bar. Every other case, including i of 1 with either experiment on, uses the skin
     * color resource.
     */
    public final void applyStatusBarStyle(int i, XhsActivity xhsActivity) {
        boolean z;
        boolean z2;
        if (i == 1) {
            ABTestManager abTestManager2 = ABTestManager.INSTANCE;
            if (!abTestManager2.useDefaultStoreStatusBar() && !abTestManager2.useDefaultStoreTopBar()) {
                // On API 22 and below, a stored color of 0 or -1 is replaced by a fixed value and
                // kept in the field. Example: on SDK 21 with statusBarColor 0, the field becomes
                // -16777216 and that value is applied; on SDK 23 the 0 passes through unchanged.
                if (Build.VERSION.SDK_INT <= 22) {
                    if (this.statusBarColor == 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (this.statusBarColor == -1) {
                        z2 = true;
                    } else {
                        z2 = false;
                    }
                    if (z || z2) {
                        this.statusBarColor = -16777216;
                    }
                }
                // The window status bar and the in-layout dummy status bar view are given the same
                // color.
                StatusBarHelper instance = StatusBarHelper.INSTANCE;
                instance.setStatusBarColor(xhsActivity, this.statusBarColor);
                getStatusBarView().setBackgroundColor(this.statusBarColor);
                setStatusBarLightMode(this.statusBarLight, xhsActivity);
                return;
            }
            getStatusBarView().setBackgroundColor(ThemeUtils.getSkinColor(2131101170));
            setStatusBarColor(xhsActivity, 2131101170);
        } else if (i != 3) {
            getStatusBarView().setBackgroundColor(ThemeUtils.getSkinColor(2131101170));
            setStatusBarColor(xhsActivity, 2131101170);
        } else {
            StatusBarHelper.INSTANCE.resetStatusBar(xhsActivity);
        }
    }

    /**
     * Smooth scrolling is off. Positions are zero-based, so the first page is item 0.
     */
    public final void selectFirstPage() {
        ((HorizontalScrollableViewPager) ((ContentView) getView()).getCachedView(R.id.indexViewPager)).setCurrentItem(0, false);
    }

    public final void selectSecondPage() {
        ((HorizontalScrollableViewPager) ((ContentView) getView()).getCachedView(R.id.indexViewPager)).setCurrentItem(1, false);
    }

    public final void selectThirdPage() {
        ((HorizontalScrollableViewPager) ((ContentView) getView()).getCachedView(R.id.indexViewPager)).setCurrentItem(2, false);
    }

    public final void selectFourthPage() {
        ((HorizontalScrollableViewPager) ((ContentView) getView()).getCachedView(R.id.indexViewPager)).setCurrentItem(3, false);
    }

    /**
     * On API 22 and below the resource i is ignored and a fixed color is used; above that, i is
     * resolved through the current skin.
     */
    public final void setStatusBarColor(XhsActivity xhsActivity, int i) {
        int i2;
        if (Build.VERSION.SDK_INT <= 22) {
            i2 = -16777216;
        } else {
            i2 = ThemeUtils.getSkinColor(i);
        }
        StatusBarHelper.INSTANCE.setStatusBarColor(xhsActivity, i2);
    }

    public final void setStatusBarLightMode(boolean z, XhsActivity xhsActivity) {
        if (z) {
            StatusBarHelper.INSTANCE.setLightStatusBar(xhsActivity);
        } else {
            StatusBarHelper.INSTANCE.setDarkStatusBar(xhsActivity);
        }
    }

    public final void setTrendSearchBarBackground() {
        TextView textView = (TextView) ((ContentView) getView()).getCachedView(R.id.trendSearchBar);
        textView.setBackground(ThemeUtils.getSkinDrawable(2131233529));
    }

    public final void setTopLayoutVisible(boolean z) {
        ((ContentView) getView()).setStoreBadgeVisible(z);
    }

    public final void setSearchReferPage() {
        ((SearchToolBar) ((ContentView) getView()).getCachedView(R.id.storeSearchToolBar)).setReferPage("store_feed");
    }

    public final FrameLayout getTrendTopLayout() {
        FrameLayout frameLayout = (FrameLayout) ((ContentView) getView()).getCachedView(R.id.frameLayoutTrendTop);
        return frameLayout;
    }

    public final FrameLayout getTopDrawerLayout() {
        FrameLayout frameLayout = (FrameLayout) ((ContentView) getView()).getCachedView(R.id.linearLayoutStoreTopDrawer);
        return frameLayout;
    }

    public final void resetSearchBar() {
        ((SearchToolBar) ((ContentView) getView()).getCachedView(R.id.storeSearchToolBar)).reset();
    }

    /**
     * A null state does nothing. The fields must be written first because applyStatusBarStyle
     * reads them. The supplier is invoked twice, once for light mode and once for the style. Light
     * mode follows the state only when the supplied index is 1 and both experiments are off;
     * otherwise it follows whether the skin theme is light. For example, index 2 ignores
     * isStatusBarLight and uses the skin's lightness.
     */
    public final void bindTopBarState(StoreTopBarState storeTopBarState, XhsActivity xhsActivity, Function0<Integer> function0) {
        if (storeTopBarState != null) {
            this.statusBarColor = storeTopBarState.getStatusBarColor();
            this.statusBarLight = storeTopBarState.isStatusBarLight();
            if (function0.invoke().intValue() != 1 || ABTestManager.INSTANCE.useDefaultStoreTopBar() || ABTestManager.INSTANCE.useDefaultStoreStatusBar()) {
                setStatusBarLightMode(SkinSettings.isLightTheme(), xhsActivity);
            } else {
                setStatusBarLightMode(storeTopBarState.isStatusBarLight(), xhsActivity);
            }
            ((LinearLayout) ((ContentView) getView()).getCachedView(R.id.linearLayoutStoreTop)).setBackgroundColor(storeTopBarState.getStatusBarColor());
            ((SearchToolBar) ((ContentView) getView()).getCachedView(R.id.storeSearchToolBar)).setLightStyle(storeTopBarState.isSearchToolBarLight());
            // For index 1 this may set light mode again from the stored field.
            applyStatusBarStyle(function0.invoke().intValue(), xhsActivity);
            // The state's text color tints the category label and icon, the search icon and the
            // navigation menu.
            applyCategoryTint(storeTopBarState.getTextColor());
            tintSearchIcon(storeTopBarState.getTextColor());
            applyNavigationMenuTint(storeTopBarState.getTextColor());
        }
    }

    public final void setNavigationMenuVisible(boolean z) {
        if (z) {
            ViewExtKt.setVisible((AppCompatTextView) ((ContentView) getView()).getCachedView(R.id.textNavigationMenu));
        } else {
            ViewExtKt.setGone((AppCompatTextView) ((ContentView) getView()).getCachedView(R.id.textNavigationMenu));
        }
    }

    /**
     * Keeps one neighbouring page alive on each side and turns off horizontal scrolling on the
     * pager.
     */
    public final void setPagerAdapter(IndexPagerAdapter indexPagerAdapter) {
        HorizontalScrollableViewPager horizontalScrollableViewPager = (HorizontalScrollableViewPager) ((ContentView) getView()).getCachedView(R.id.indexViewPager);
        horizontalScrollableViewPager.setOffscreenPageLimit(1);
        horizontalScrollableViewPager.setAdapter(indexPagerAdapter);
        horizontalScrollableViewPager.setCanScrollHorizontally(false);
    }

    public final void setPagerAdapterV2(IndexPagerAdapterV2 indexPagerAdapterV2) {
        HorizontalScrollableViewPager horizontalScrollableViewPager = (HorizontalScrollableViewPager) ((ContentView) getView()).getCachedView(R.id.indexViewPager);
        horizontalScrollableViewPager.setOffscreenPageLimit(1);
        horizontalScrollableViewPager.setAdapter(indexPagerAdapterV2);
        horizontalScrollableViewPager.setCanScrollHorizontally(false);
    }

    public final void addPageChangeListener(ViewPager.SimpleOnPageChangeListener simpleOnPageChangeListener) {
        ((HorizontalScrollableViewPager) ((ContentView) getView()).getCachedView(R.id.indexViewPager)).addOnPageChangeListener(simpleOnPageChangeListener);
    }

    public final View getStatusBarView() {
        StatusBarView statusBarView = (StatusBarView) ((ContentView) getView()).getCachedView(R.id.matrix_dummy_status_bar);
        return statusBarView;
    }

    /**
     * On the first call the drawable is loaded, wrapped and mutated so the tint does not change
     * other users of the same resource, then cached. If loading returns null, nothing is cached
     * and a later call tries again. Every call then re-applies the color as an SRC_IN filter.
     */
    public final void tintSearchIcon(int i) {
        if (this.searchDrawable == null) {
            Drawable drawable = ContextCompat.getDrawable(((ContentView) getView()).getContext(), 2131233295);
            if (drawable == null) {
                return;
            }
            Drawable wrap = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTint(wrap, i);
            this.searchDrawable = wrap;
        }
        Drawable drawable2 = this.searchDrawable;
        if (drawable2 != null) {
            drawable2.setColorFilter(i, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * The icon is created once. Each call re-tints it with SRC_IN and resets its bounds to
     * iconSize before attaching it above the category text.
     */
    public final void applyCategoryTint(int i) {
        if (this.categoryIcon == null) {
            Resources resources = ((ContentView) getView()).getResources();
            Context context = ((ContentView) getView()).getContext();
            this.categoryIcon = VectorDrawableCompat.create(resources, 2131234591, context.getTheme());
            VectorDrawableCompat vectorDrawableCompat = this.categoryIcon;
            if (vectorDrawableCompat != null) {
                vectorDrawableCompat.setBounds(0, 0, ScreenUtils.dpToPx(17.0f), ScreenUtils.dpToPx(17.0f));
            }
        }
        VectorDrawableCompat vectorDrawableCompat2 = this.categoryIcon;
        if (vectorDrawableCompat2 != null) {
            vectorDrawableCompat2.setColorFilter(i, PorterDuff.Mode.SRC_IN);
        }
        Drawable drawable = this.categoryIcon;
        if (drawable != null) {
            int i2 = this.iconSize;
            drawable.setBounds(0, 0, i2, i2);
        }
        ((AppCompatTextView) ((ContentView) getView()).getCachedView(R.id.storeTopCategory)).setTextColor(i);
        ((AppCompatTextView) ((ContentView) getView()).getCachedView(R.id.storeTopCategory)).setCompoundDrawables(null, this.categoryIcon, null, null);
    }

    /**
     * Uses the same lazy load and tint as tintSearchIcon. Bounds are set before attaching because
     * setCompoundDrawables uses a drawable's existing bounds rather than its intrinsic size.
     */
    public final void applyNavigationMenuTint(int i) {
        if (this.navigationMenuIcon == null) {
            Drawable drawable = ContextCompat.getDrawable(((ContentView) getView()).getContext(), 2131234671);
            if (drawable == null) {
                return;
            }
            Drawable wrap = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTint(wrap, i);
            this.navigationMenuIcon = wrap;
        }
        Drawable drawable2 = this.navigationMenuIcon;
        if (drawable2 != null) {
            drawable2.setColorFilter(i, PorterDuff.Mode.SRC_IN);
        }
        Drawable drawable3 = this.navigationMenuIcon;
        if (drawable3 != null) {
            int i2 = this.iconSize;
            drawable3.setBounds(0, 0, i2, i2);
        }
        ((AppCompatTextView) ((ContentView) getView()).getCachedView(R.id.textNavigationMenu)).setCompoundDrawables(null, this.navigationMenuIcon, null, null);
        ((AppCompatTextView) ((ContentView) getView()).getCachedView(R.id.textNavigationMenu)).setTextColor(i);
    }

    /**
     * Zero-based position, the same index the select methods set.
     */
    public final int getCurrentPageIndex() {
        HorizontalScrollableViewPager horizontalScrollableViewPager = (HorizontalScrollableViewPager) ((ContentView) getView()).getCachedView(R.id.indexViewPager);
        return horizontalScrollableViewPager.getCurrentItem();
    }
}
