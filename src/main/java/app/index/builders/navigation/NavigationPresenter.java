/*
 * Drives the navigation drawer view. The constructor initialises the header and pads it below the
 * status bar, and the methods toggle entries, set badge counts and expose debounced click streams.
 * Most drawer items exist in two layouts, and each method reads ExperimentSwitch.isNavV2Enabled()
 * when it is called to pick the view id, so behaviour follows the flag's value at that moment.
 * Items are looked up inside header view 0 through headerView(), which initialises the header
 * first if it is missing; in the V2 layout, the customer-center, scanner and settings entries come
 * from the view's cache instead.
 */
package app.index.builders.navigation;

import android.view.View;
import android.widget.LinearLayout;

import app.arch.BasePresenter;
import app.experiment.ExperimentSwitch;
import app.ui.ObservableExtKt;
import app.log.AppLogger;
import app.ui.ViewExtKt;
import app.util.ScreenUtils;

import com.lorvodex.entities.MessageSummary;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.index.v2.navigation.DrawerItemView;
import com.lorvodex.xhs.index.v2.navigation.NavigationView;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationPresenter extends BasePresenter<NavigationView> {
    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * initHeader must run before applyHeaderInsets, because applyHeaderInsets reads header view 0
     * and its not-null check throws if that header does not exist yet.
     */
    public NavigationPresenter(NavigationView navigationView) {
        super(navigationView);
        Intrinsics.checkParameterIsNotNull(navigationView, "view");
        initHeader();
        applyHeaderInsets();
    }

    /**
     * Streams clicks on the view's enterprise-center entry.
     */
    public final Observable<Unit> avatarClicks() {
        return ((NavigationView) getView()).getEnterpriseCenterClicks();
    }

    /**
     * Both visibility setters pass straight through to the view and do not check the experiment
     * flag.
     */
    public final void setEnterpriseCenterVisible(boolean z) {
        ((NavigationView) getView()).setEnterpriseCenter(z);
    }

    public final void setCreatorEntryVisible(boolean z) {
        ((NavigationView) getView()).setCreatorVisible(z);
    }

    public final Observable<Unit> creatorEntryClicks() {
        return ((NavigationView) getView()).getCreatorItemClicks();
    }

    public final void initHeader() {
        ((NavigationView) getView()).initHeader();
    }

    /**
     * Pads the whole view by the status-bar height, then pads the header by a dimension resource
     * minus that height. This puts the header's content the resource's distance from the top, not
     * that distance plus the status bar. Example: a resource of 80.7 px truncates to 80; with a 24
     * px status bar, the view gets 24 and the header 56, for 80 in total. If the status bar is
     * taller than the resource, the header's padding is negative.
     */
    public final void applyHeaderInsets() {
        int statusBarHeight = ScreenUtils.getStatusBarHeight(((NavigationView) getView()).getContext());
        ViewExtKt.setPaddingTop((NavigationView) getView(), statusBarHeight);
        int dimension = ((int) ((NavigationView) getView()).getResources().getDimension(2131165955)) - statusBarHeight;
        View headerView = ((NavigationView) getView()).getHeaderView(0);
        Intrinsics.checkExpressionValueIsNotNull((Object) headerView, "view.getHeaderView(0)");
        ViewExtKt.setPaddingTop(headerView, dimension);
    }

    /**
     * If view 0 is missing, the header is initialised and read again; the not-null check still
     * throws if initialisation added no header.
     */
    public final View headerView() {
        if (((NavigationView) getView()).getHeaderView(0) == null) {
            initHeader();
        }
        View headerView = ((NavigationView) getView()).getHeaderView(0);
        Intrinsics.checkExpressionValueIsNotNull((Object) headerView, "view.getHeaderView(0)");
        return headerView;
    }

    /**
     * Sets the store's cart, coupon, wishlist and black_card counts as oval badges on the four
     * matching items of whichever layout is active.
     */
    public final void updateMessageBadges(MessageSummary.Store store) {
        Intrinsics.checkParameterIsNotNull(store, "store");
        long currentTimeMillis = System.currentTimeMillis();
        View headerView = headerView();
        // The V2 branch returns before the timing code, so the APP_LAUNCH cost line is logged only
        // for the older layout.
        if (ExperimentSwitch.isNavV2Enabled()) {
            ((DrawerItemView) headerView.findViewById(R.id.drawerCartV2)).updateBadge(store.cart, DrawerItemView.Style.OVAL);
            ((DrawerItemView) headerView.findViewById(R.id.drawerCouponsV2)).updateBadge(store.coupon, DrawerItemView.Style.OVAL);
            ((DrawerItemView) headerView.findViewById(R.id.drawerWishlistV2)).updateBadge(store.wishlist, DrawerItemView.Style.OVAL);
            ((DrawerItemView) headerView.findViewById(R.id.drawerVipV2)).updateBadge(store.black_card, DrawerItemView.Style.OVAL);
            return;
        }
        ((DrawerItemView) headerView.findViewById(R.id.drawerCart)).updateBadge(store.cart, DrawerItemView.Style.OVAL);
        ((DrawerItemView) headerView.findViewById(R.id.drawerCoupons)).updateBadge(store.coupon, DrawerItemView.Style.OVAL);
        ((DrawerItemView) headerView.findViewById(R.id.drawerWishlist)).updateBadge(store.wishlist, DrawerItemView.Style.OVAL);
        ((DrawerItemView) headerView.findViewById(R.id.drawerVip)).updateBadge(store.black_card, DrawerItemView.Style.OVAL);
        // The logged cost is the milliseconds since entry, covering the header lookup and the four
        // badge updates.
        StringBuilder sb = new StringBuilder();
        sb.append("updateMsg cost -> ");
        sb.append(System.currentTimeMillis() - currentTimeMillis);
        AppLogger.logInfo("APP_LAUNCH", sb.toString());
    }

    /**
     * Draft counts use the text badge style, unlike the oval style of the message badges.
     */
    public final void updateDraftBadge(int i) {
        if (ExperimentSwitch.isNavV2Enabled()) {
            ((DrawerItemView) headerView().findViewById(R.id.drawerMyDraftV2)).updateBadge(i, DrawerItemView.Style.TEXT);
        } else {
            ((DrawerItemView) headerView().findViewById(R.id.drawerMyDraft)).updateBadge(i, DrawerItemView.Style.TEXT);
        }
    }

    /**
     * Returns the draft item of the active layout, and fails with the named message if the header
     * lookup gives null.
     */
    public final DrawerItemView findDrawerItem(String str) {
        if (ExperimentSwitch.isNavV2Enabled()) {
            Object findViewById = headerView().findViewById(R.id.drawerMyDraftV2);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "getHeaderView().drawerMyDraftV2");
            return (DrawerItemView) findViewById;
        }
        Object findViewById2 = headerView().findViewById(R.id.drawerMyDraft);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "getHeaderView().drawerMyDraft");
        return (DrawerItemView) findViewById2;
    }

    /**
     * A null name throws before any lookup; the item that is found then plays its flash animation.
     */
    public final void navigateToItem(String str) {
        Intrinsics.checkParameterIsNotNull(str, "item");
        findDrawerItem(str).playFlashAnimation();
    }

    /**
     * As in the other click accessors, the item is looked up now. A stream obtained before the
     * flag changes keeps watching the old layout's view. Clicks are debounced with the helper's
     * default interval.
     */
    public final Observable<Unit> myDraftClicks() {
        DrawerItemView drawerItemView;
        if (ExperimentSwitch.isNavV2Enabled()) {
            drawerItemView = (DrawerItemView) headerView().findViewById(R.id.drawerMyDraftV2);
        } else {
            drawerItemView = (DrawerItemView) headerView().findViewById(R.id.drawerMyDraft);
        }
        return ObservableExtKt.clicksDebounced$default(drawerItemView, 0L, 1, null);
    }

    /**
     * Follows the same pattern for the free-flow icon item, with a separate id for each layout.
     */
    public final Observable<Unit> freeflowClicks() {
        DrawerItemView drawerItemView;
        if (ExperimentSwitch.isNavV2Enabled()) {
            drawerItemView = (DrawerItemView) headerView().findViewById(R.id.drawerIconFreeflowV2);
        } else {
            drawerItemView = (DrawerItemView) headerView().findViewById(R.id.drawerIconFreeflow);
        }
        return ObservableExtKt.clicksDebounced$default(drawerItemView, 0L, 1, null);
    }

    public final Observable<Unit> recommendFollowingClicks() {
        DrawerItemView drawerItemView;
        if (ExperimentSwitch.isNavV2Enabled()) {
            drawerItemView = (DrawerItemView) headerView().findViewById(R.id.drawerRecommendFollowingV2);
        } else {
            drawerItemView = (DrawerItemView) headerView().findViewById(R.id.drawerRecommendFollowing);
        }
        return ObservableExtKt.clicksDebounced$default(drawerItemView, 0L, 1, null);
    }

    public final Observable<Unit> wishlistClicks() {
        DrawerItemView drawerItemView;
        if (ExperimentSwitch.isNavV2Enabled()) {
            drawerItemView = (DrawerItemView) headerView().findViewById(R.id.drawerWishlistV2);
        } else {
            drawerItemView = (DrawerItemView) headerView().findViewById(R.id.drawerWishlist);
        }
        return ObservableExtKt.clicksDebounced$default(drawerItemView, 0L, 1, null);
    }

    public final Observable<Unit> storeClicks() {
        DrawerItemView drawerItemView;
        if (ExperimentSwitch.isNavV2Enabled()) {
            drawerItemView = (DrawerItemView) headerView().findViewById(R.id.drawerStoreV2);
        } else {
            drawerItemView = (DrawerItemView) headerView().findViewById(R.id.drawerStore);
        }
        return ObservableExtKt.clicksDebounced$default(drawerItemView, 0L, 1, null);
    }

    /**
     * The cart and wishlist items clicked here are the same views that updateMessageBadges
     * decorates, so each layout's badge and clicks stay on one view.
     */
    public final Observable<Unit> cartClicks() {
        DrawerItemView drawerItemView;
        if (ExperimentSwitch.isNavV2Enabled()) {
            drawerItemView = (DrawerItemView) headerView().findViewById(R.id.drawerCartV2);
        } else {
            drawerItemView = (DrawerItemView) headerView().findViewById(R.id.drawerCart);
        }
        return ObservableExtKt.clicksDebounced$default(drawerItemView, 0L, 1, null);
    }

    public final Observable<Unit> ordersClicks() {
        DrawerItemView drawerItemView;
        if (ExperimentSwitch.isNavV2Enabled()) {
            drawerItemView = (DrawerItemView) headerView().findViewById(R.id.drawerOrdersV2);
        } else {
            drawerItemView = (DrawerItemView) headerView().findViewById(R.id.drawerOrders);
        }
        return ObservableExtKt.clicksDebounced$default(drawerItemView, 0L, 1, null);
    }

    public final Observable<Unit> walletClicks() {
        DrawerItemView drawerItemView;
        if (ExperimentSwitch.isNavV2Enabled()) {
            drawerItemView = (DrawerItemView) headerView().findViewById(R.id.drawerMyWalletV2);
        } else {
            drawerItemView = (DrawerItemView) headerView().findViewById(R.id.drawerMyWallet);
        }
        return ObservableExtKt.clicksDebounced$default(drawerItemView, 0L, 1, null);
    }

    public final Observable<Unit> couponClicks() {
        DrawerItemView drawerItemView;
        if (ExperimentSwitch.isNavV2Enabled()) {
            drawerItemView = (DrawerItemView) headerView().findViewById(R.id.drawerCouponsV2);
        } else {
            drawerItemView = (DrawerItemView) headerView().findViewById(R.id.drawerCoupons);
        }
        return ObservableExtKt.clicksDebounced$default(drawerItemView, 0L, 1, null);
    }

    public final Observable<Unit> vipClicks() {
        DrawerItemView drawerItemView;
        if (ExperimentSwitch.isNavV2Enabled()) {
            drawerItemView = (DrawerItemView) headerView().findViewById(R.id.drawerVipV2);
        } else {
            drawerItemView = (DrawerItemView) headerView().findViewById(R.id.drawerVip);
        }
        return ObservableExtKt.clicksDebounced$default(drawerItemView, 0L, 1, null);
    }

    /**
     * In V2 this entry is a LinearLayout fetched by id from the view's cache, not a DrawerItemView
     * searched under the header; the older layout still goes through headerView().
     */
    public final Observable<Unit> cusCenterClicks() {
        if (ExperimentSwitch.isNavV2Enabled()) {
            return ObservableExtKt.clicksDebounced$default((LinearLayout) ((NavigationView) getView()).getCachedView(R.id.drawerCusCenterV2), 0L, 1, null);
        }
        return ObservableExtKt.clicksDebounced$default((DrawerItemView) headerView().findViewById(R.id.drawerCusCenter), 0L, 1, null);
    }

    /**
     * Splits the same way as the customer-center stream: a cached LinearLayout for V2, and a
     * header item otherwise.
     */
    public final Observable<Unit> scannerClicks() {
        if (ExperimentSwitch.isNavV2Enabled()) {
            return ObservableExtKt.clicksDebounced$default((LinearLayout) ((NavigationView) getView()).getCachedView(R.id.drawerScannerV2), 0L, 1, null);
        }
        return ObservableExtKt.clicksDebounced$default((DrawerItemView) headerView().findViewById(R.id.drawerScanner), 0L, 1, null);
    }

    /**
     * Settings splits the same way. Because of the cast, the V2 view must be a LinearLayout, or a
     * ClassCastException is thrown.
     */
    public final Observable<Unit> settingsClicks() {
        if (ExperimentSwitch.isNavV2Enabled()) {
            return ObservableExtKt.clicksDebounced$default((LinearLayout) ((NavigationView) getView()).getCachedView(R.id.drawerSettingsV2), 0L, 1, null);
        }
        return ObservableExtKt.clicksDebounced$default((DrawerItemView) headerView().findViewById(R.id.drawerSettings), 0L, 1, null);
    }
}
