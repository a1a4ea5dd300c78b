/*
 * Applies top bar appearance to the store page's view and exposes its click streams. The
 * controller calls setupSearchBar on attach and updateStoreTopUi for each top bar state.
 * updateStoreTopUi recolors the container, switches the search bar's light mode, and tints the
 * category label and its icon through updateTextColor. The icon is built lazily on the first color
 * update and reused afterwards, while backClicks and categoryClicks turn views into Unit streams
 * that the controller subscribes to.
 */
package app.store;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.lorvodex.alioth.widgets.searchbar.SearchToolBar;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.v2.storenew.StoreNewView;

import app.arch.BasePresenter;
import app.storefeed.entities.StoreTopBarState;
import app.ui.ObservableExtKt;

import io.reactivex.Observable;

import kotlin.Unit;

public final class StoreTopPresenter extends BasePresenter<StoreNewView> {
    public VectorDrawableCompat categoryIcon;

    /**
     * A null state is ignored. Otherwise the background, the search bar mode and the text color
     * all come from the same state, so one emission restyles the whole bar.
     */
    public final void updateStoreTopUi(StoreTopBarState state, XhsActivity activity) {
        if (state == null) {
            return;
        }
        state.getStatusBarColor();
        LinearLayout linearLayoutStoreTop = (LinearLayout) getView().findCachedView(R.id.linearLayoutStoreTop);
        linearLayoutStoreTop.setBackgroundColor(state.getStatusBarColor());
        SearchToolBar searchToolBar = (SearchToolBar) getView().findCachedView(R.id.storeSearchToolBar);
        searchToolBar.setLightMode(state.isSearchToolBarLight());
        updateTextColor(state.getTextColor());
    }

    /**
     * Sets the refer page before initView runs, then clears the paused flag so the search bar is
     * active.
     */
    public final void setupSearchBar() {
        SearchToolBar searchToolBar = (SearchToolBar) getView().findCachedView(R.id.storeSearchToolBar);
        searchToolBar.setReferPage("store_feed");
        searchToolBar.initView();
        searchToolBar.setPaused(false);
    }

    /**
     * Creates the vector icon only on first use and reuses it on later calls, which just re-tint.
     * If creation returns null, the field stays null, so every call retries creation and the label
     * is shown without an icon.
     */
    public final void updateTextColor(int color) {
        VectorDrawableCompat icon;
        if (this.categoryIcon == null) {
            Resources res = getView().getResources();
            Context context = getView().getContext();
            // category icon shown above the category label
            this.categoryIcon = VectorDrawableCompat.create(res, 2131233326, context.getTheme());
            icon = this.categoryIcon;
            if (icon != null) {
                Resources res2 = Resources.getSystem();
                // Unit 1 is COMPLEX_UNIT_DIP, so 17 is scaled by the system display density and
                // truncated to an int. For example, at density 2.625 the result is 44.625, which
                // is stored as 44.
                int w = (int) TypedValue.applyDimension(1, 17.0f, res2.getDisplayMetrics());
                Resources res2_2 = Resources.getSystem();
                int h = (int) TypedValue.applyDimension(1, 17.0f, res2_2.getDisplayMetrics());
                icon.setBounds(0, 0, w, h);
            }
        }

        icon = this.categoryIcon;
        if (icon != null) {
            // SRC_IN keeps the icon's shape and replaces its colors with the given color, so the
            // icon and the text share one tint.
            icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        AppCompatTextView storeTopCategory = (AppCompatTextView) getView().findCachedView(R.id.storeTopCategory);
        storeTopCategory.setTextColor(color);


        // setCompoundDrawables uses the bounds set above rather than the drawable's intrinsic
        // size, and places the icon above the text.
        storeTopCategory.setCompoundDrawables(null, this.categoryIcon, null, null);
    }

    /**
     * Each call looks up the view and creates a new stream that emits Unit for every tap.
     */
    public final Observable<Unit> backClicks() {
        ImageView imageView = (ImageView) getView().findCachedView(R.id.storeBack);
        return com.jakewharton.rxbinding3.view.RxView.clicks(imageView);
    }

    public final Observable<Unit> categoryClicks() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) getView().findCachedView(R.id.storeTopCategory);
        // mask 1: the interval argument is ignored and its default value is used
        return ObservableExtKt.clicksDebounced$default(appCompatTextView, 0L, 1, null);
    }

    /**
     * Asks the view to set up its back icon as soon as the presenter is constructed, before the
     * controller wires anything.
     */
    public StoreTopPresenter(StoreNewView view) {
        super(view);
        view.setupBackIcon();
    }
}
