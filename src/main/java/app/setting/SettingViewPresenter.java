/*
 * Drives the settings screen view. It binds the MultiTypeAdapter to the view's RecyclerView with a
 * skinned divider, and it exposes the header's click streams and the loading animation. It also
 * rebuilds the divider when the skin changes. bindAdapter must run before resetDecoration, because
 * the reset removes the decoration at index 0, which it expects to be the divider bindAdapter
 * inserted there, and an empty decoration list would make that removal throw.
 */
package app.setting;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.matrix.explorefeed.widgets.ExploreStaggeredGridLayoutManager;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.v2.setting.SettingView;

import app.arch.BasePresenter;
import skin.settings.SkinManager;
import l.f0.w1.skin.ThemeUtils;

public final class SettingViewPresenter extends BasePresenter<SettingView> implements SkinManager.OnSkinChangeListener {
    public SettingViewPresenter(SettingView settingView) {
        super(settingView);
    }
    
    public final void bindAdapter(MultiTypeAdapter multiTypeAdapter) {
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setAdapter(multiTypeAdapter);
        recyclerView.setLayoutManager(new ExploreStaggeredGridLayoutManager(1, 1, recyclerView));
        // Orientation 1 is DividerItemDecoration.VERTICAL, so dividers separate the items of a
        // vertical list.
        DividerItemDecoration mask = new DividerItemDecoration(recyclerView.getContext(), 1);
        Drawable drawable = ThemeUtils.getSkinDrawable(R.drawable.common_homepage_divider);
        // With no skinned drawable, the decoration keeps its default divider.
        if (drawable != null) {
            mask.setDrawable(drawable);
        }
        // Inserted at index 0 so resetDecoration can find and replace it by position.
        recyclerView.addItemDecoration(mask, 0);
    }
    
    public final io.reactivex.Observable<kotlin.Unit> leftIconClicks() {
        return getView().getHeader().getLeftIconClicks();
    }
    
    public final io.reactivex.Observable<kotlin.Unit> rightIconClicks() {
        return getView().getHeader().getRightIconClicks();
    }
    
    public final io.reactivex.Observable<kotlin.Unit> titleClicks() {
        return getView().getHeader().getTitleTextClicks();
    }
    
    public final LottieAnimationView getProgressView() {
        return getView().getLoadingView();
    }
    
    public final void resetDecoration() {
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.removeItemDecorationAt(0);
        DividerItemDecoration mask = new DividerItemDecoration(recyclerView.getContext(), 1);
        Drawable drawable = ThemeUtils.getSkinDrawable(R.drawable.common_homepage_divider);
        if (drawable != null) {
            mask.setDrawable(drawable);
        }
        recyclerView.addItemDecoration(mask, 0);
        // Existing rows are redrawn so the new divider shows at once; a RecyclerView with no
        // adapter yet is left alone.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public void onSkinChange(SkinManager skinManager, int currentSkinType, int oldSkinType) {
        resetDecoration();
    }
    
    public final RecyclerView getRecyclerView() {
        return getView().getRecyclerView();
    }

}
