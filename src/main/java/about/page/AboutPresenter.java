/*
 * Drives the about view. It writes the version text and exposes back and logo clicks as
 * observables. It also sets up the recycler view with the controller's adapter, a layout manager
 * and a themed divider. As a SkinManager listener it reapplies the text color and the divider on a
 * skin change, and AboutController pairs registerSkinListener with unregisterSkinListener in
 * onAttach and onDetach.
 */
package about.page;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.matrix.explorefeed.widgets.ExploreStaggeredGridLayoutManager;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.v2.about.AboutView;

import app.ui.ObservableExtKt;
import app.arch.BasePresenter;
import skin.settings.SkinManager;
import l.f0.w1.skin.ThemeUtils;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AboutPresenter extends BasePresenter<AboutView> implements SkinManager.SkinChangeListener {

    @Override
    public void onSkinChange(SkinManager skinManager, int currentSkinType, int newSkinType) {
        getView().getVersionView().setTextColor(ThemeUtils.getSkinColor(2131100690));
        RecyclerView recyclerView = getView().getRecyclerView();
        // Index 0 holds the divider that bindAdapter inserted; removing it before inserting a
        // fresh one at 0 keeps a single themed divider across skin changes, and without any
        // decoration this call throws.
        recyclerView.removeItemDecorationAt(0);
        DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), 1);
        Drawable divider = ThemeUtils.getSkinDrawable(2131235972);
        // If the skin has no such drawable, the decoration keeps its default divider.
        if (divider != null) {
            decoration.setDrawable(divider);
        }
        recyclerView.addItemDecoration(decoration,0);
        if (recyclerView.getAdapter() != null) {
            // Rebinds every row so item views pick up the new skin.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public AboutPresenter(AboutView view) {
        super(view);
    }

    public final Observable<Unit> getBackClicks() {
        return getView().getHeader().getLeftIconClicks();
    }

    public final Observable<Unit> getLogoClicks() {
        // By Kotlin's $default convention, mask 1 makes the helper use its own default in place of
        // the 0L argument.
        return ObservableExtKt.clicksDebounced$default(getView().getLogoView(), 0L, 1, null);
    }

    public final void showVersion() {
        Context context = getView().getContext();
        Intrinsics.checkExpressionValueIsNotNull((Object) context, "view.context");
        Resources resources = context.getResources();
        // The text is the first string resource, a version literal, the second string resource and
        // a second literal, joined with no separators added here.
        StringBuilder builder = new StringBuilder(resources.getString(2131825044));
        builder.append("6.70.0");
        builder.append(resources.getString(2131824322));
        builder.append("a4851e2");
        getView().getVersionView().setText(builder);
        getView().getVersionView().setTextColor(ThemeUtils.getSkinColor(2131100690));
    }

    public final void bindAdapter(MultiTypeAdapter controllerAdapter) {
        Intrinsics.checkParameterIsNotNull(controllerAdapter, "controllerAdapter");
        RecyclerView recyclerView = getView().getRecyclerView();
        recyclerView.setAdapter(controllerAdapter);
        recyclerView.setLayoutManager(new ExploreStaggeredGridLayoutManager(1, 1, recyclerView));
        DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), 1);
        Drawable divider = ThemeUtils.getSkinDrawable(2131235972);
        if (divider != null) {
            decoration.setDrawable(divider);
        }
        // Inserted at index 0 so onSkinChange can find it there and replace it.
        recyclerView.addItemDecoration(decoration, 0);
    }

    public final void registerSkinListener() {
        SkinManager skinManager = SkinManager.getInstance();
        // If getInstance returns null, nothing is registered and skin changes never reach this
        // presenter.
        if (skinManager != null) {
            skinManager.register(this);
        }
    }

    public final void unregisterSkinListener() {
        SkinManager skinManager = SkinManager.getInstance();
        if (skinManager != null) {
            skinManager.unregister(this);
        }
    }
}
