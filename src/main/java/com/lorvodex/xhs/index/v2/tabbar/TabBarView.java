/*
 * A bottom tab bar built on ConstraintLayout, with home, store, message and me tabs and a separate
 * post button. Callers subscribe to per-tab click streams with a 1000 debounce window, and set or
 * read each tab's selected flag and icon. Every child is reached through getCachedView, so a view
 * found once is reused afterwards. The post button shows either a static drawable or a Lottie
 * animation loaded from a URL, depending on the tab config. The store tab's label is chosen from
 * experiment flags, which are loaded just before they are read.
 */
package com.lorvodex.xhs.index.v2.tabbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.index.tabbar.TabBarConfigTab;

import java.util.HashMap;

import app.experiment.ExperimentSwitch;
import shared.app.index.main.widget.LayoutParamsExtKt;
import app.ui.ObservableExtKt;
import app.ui.ViewExtKt;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TabBarView extends ConstraintLayout {
    /**
     * Lazily created map from boxed id to child view, shared by all lookups in this bar.
     */
    public HashMap viewCache;

    public TabBarView(Context context) {
        // Mask 6 drops both the attribute set and the style, so this constructor ends in the
        // three-argument one with null and 0.
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public TabBarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    // Finds a child view by id once and keeps it for later lookups.
    public <T extends View> T getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return (T) view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return (T) findViewById;
    }

    public final Observable<Unit> homeClicks() {
        // Each call builds a new debounced Observable over the same cached home TabView.
        return ObservableExtKt.clicksDebounced((TabView) getCachedView(R.id.index_home), 1000);
    }

    public final boolean isHomeSelected() {
        TabView tabView = (TabView) getCachedView(R.id.index_home);
        // Throws if the lookup returned null, using the id name in the message. The matching
        // getters and setters for the other tabs do the same.
        Intrinsics.checkExpressionValueIsNotNull((Object) tabView, "index_home");
        return tabView.isSelected();
    }

    public final boolean isMeSelected() {
        TabView tabView = (TabView) getCachedView(R.id.index_me);
        Intrinsics.checkExpressionValueIsNotNull((Object) tabView, "index_me");
        return tabView.isSelected();
    }

    public final boolean isMessageSelected() {
        TabView tabView = (TabView) getCachedView(R.id.index_message);
        Intrinsics.checkExpressionValueIsNotNull((Object) tabView, "index_message");
        return tabView.isSelected();
    }

    public final boolean isStoreSelected() {
        TabView tabView = (TabView) getCachedView(R.id.index_store);
        Intrinsics.checkExpressionValueIsNotNull((Object) tabView, "index_store");
        return tabView.isSelected();
    }

    public final Observable<Unit> meClicks() {
        return ObservableExtKt.clicksDebounced((TabView) getCachedView(R.id.index_me), 1000);
    }

    public final Observable<Unit> messageClicks() {
        return ObservableExtKt.clicksDebounced((TabView) getCachedView(R.id.index_message), 1000);
    }

    public final Observable<Unit> postClicks() {
        // The post button is a RelativeLayout holding the image and the Lottie view, so a click
        // anywhere in it counts.
        return ObservableExtKt.clicksDebounced((RelativeLayout) getCachedView(R.id.index_post), 1000);
    }

    public final void updatePostTab(TabBarConfigTab tabBarConfigTab, Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(tabBarConfigTab, "tab");
        Intrinsics.checkParameterIsNotNull(drawable, "drawable");
        boolean z = false;
        // The Lottie branch needs a non-empty string that contains ".json", matched
        // case-sensitively. For example, "" or "anim.zip" falls to the static image, while
        // "anim.json" plays the animation.
        if (tabBarConfigTab.getLottieJson().length() > 0) {
            z = true;
        }
        if (!z || !StringsKt.contains((CharSequence) tabBarConfigTab.getLottieJson(), (CharSequence) ".json", false)) {
            RelativeLayout relativeLayout = (RelativeLayout) getCachedView(R.id.index_post);
            Intrinsics.checkExpressionValueIsNotNull((Object) relativeLayout, "index_post");
            // Unit 1 is dip, so 15 dp becomes pixels using the system display metrics (45 px at
            // density 3.0). The result is passed as the second margin argument. Both branches
            // apply the same margin.
            LayoutParamsExtKt.updateMargins(relativeLayout, 0.0f, TypedValue.applyDimension(1, (float) 15, Resources.getSystem().getDisplayMetrics()), 0.0f, 0.0f, 0.0f, 28, (Object) null);
            ViewExtKt.setVisible((ImageView) getCachedView(R.id.indexPostImg));
            ViewExtKt.setGone((LottieAnimationView) getCachedView(R.id.indexPostLottie));
            // The drawable goes to indexPostImg, which was made visible just above while the
            // Lottie view was hidden.
            setPostTabDrawable(drawable);
            return;
        }
        ViewExtKt.setVisible((LottieAnimationView) getCachedView(R.id.indexPostLottie));
        RelativeLayout relativeLayout2 = (RelativeLayout) getCachedView(R.id.index_post);
        Intrinsics.checkExpressionValueIsNotNull((Object) relativeLayout2, "index_post");
        LayoutParamsExtKt.updateMargins(relativeLayout2, 0.0f, TypedValue.applyDimension(1, (float) 15, Resources.getSystem().getDisplayMetrics()), 0.0f, 0.0f, 0.0f, 28, (Object) null);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) getCachedView(R.id.indexPostLottie);
        // The config string is used directly as the animation URL.
        lottieAnimationView.setAnimationFromUrl(tabBarConfigTab.getLottieJson());
        // The tab's times value becomes the repeat count, and playback starts at once.
        lottieAnimationView.setRepeatCount(tabBarConfigTab.getTimes());
        lottieAnimationView.playAnimation();
    }

    public final void updateStoreTabName() {
        // Both flags are loaded before any show…Name check reads them.
        ExperimentSwitch.INSTANCE.loadStoreEntryFlag();
        ExperimentSwitch.INSTANCE.loadStoreNameFlag();
        TabView tabView = (TabView) getCachedView(R.id.index_store);
        Context context = getContext();
        // The book name wins when its flag is set. Otherwise the boox name is used if its flag is
        // set, and the plain store name is the fallback.
        tabView.setTabName(context.getString(ExperimentSwitch.INSTANCE.showBookStoreName() ? R.string.index_new_book : ExperimentSwitch.INSTANCE.showBooxStoreName() ? R.string.index_new_boox : R.string.index_new_store));
    }

    public final Observable<Unit> storeClicks() {
        return ObservableExtKt.clicksDebounced((TabView) getCachedView(R.id.index_store), 1000);
    }

    /**
     * Sets only this tab's selected flag. The other tabs are untouched, so a caller switching tabs
     * must clear the previous one itself.
     */
    public final void setHomeSelected(boolean selected) {
        TabView tabView = (TabView) getCachedView(R.id.index_home);
        Intrinsics.checkExpressionValueIsNotNull((Object) tabView, "index_home");
        tabView.setSelected(selected);
    }

    public final void setHomeTabDrawable(Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(drawable, "drawable");
        ((TabView) getCachedView(R.id.index_home)).setDrawable(drawable);
    }

    public final void setMeSelected(boolean selected) {
        TabView tabView = (TabView) getCachedView(R.id.index_me);
        Intrinsics.checkExpressionValueIsNotNull((Object) tabView, "index_me");
        tabView.setSelected(selected);
    }

    public final void setMeTabDrawable(Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(drawable, "drawable");
        ((TabView) getCachedView(R.id.index_me)).setDrawable(drawable);
    }

    public final void setMessageSelected(boolean selected) {
        TabView tabView = (TabView) getCachedView(R.id.index_message);
        Intrinsics.checkExpressionValueIsNotNull((Object) tabView, "index_message");
        tabView.setSelected(selected);
    }

    public final void setMessageTabDrawable(Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(drawable, "drawable");
        ((TabView) getCachedView(R.id.index_message)).setDrawable(drawable);
    }

    /**
     * Visible only while the static-image branch of updatePostTab is active. In the Lottie branch
     * the animation view is shown instead.
     */
    public final void setPostTabDrawable(Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(drawable, "drawable");
        ((ImageView) getCachedView(R.id.indexPostImg)).setImageDrawable(drawable);
    }

    public final void setStoreSelected(boolean selected) {
        TabView tabView = (TabView) getCachedView(R.id.index_store);
        Intrinsics.checkExpressionValueIsNotNull((Object) tabView, "index_store");
        tabView.setSelected(selected);
    }

    public final void setStoreTabDrawable(Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(drawable, "drawable");
        ((TabView) getCachedView(R.id.index_store)).setDrawable(drawable);
    }

    public TabBarView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // Bit 2 of the mask drops the attribute set, bit 4 the default style.
    public TabBarView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 replaces the attribute set with null and bit 4 replaces the style with 0.
        // Otherwise the given values pass through unchanged.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }
}
