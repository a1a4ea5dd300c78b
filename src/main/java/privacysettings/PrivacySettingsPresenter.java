/*
 * Presenter over PrivacySettingsView. It attaches the controller's adapter and a layout manager to
 * the view's RecyclerView, and exposes the header's left-icon click stream for the controller to
 * subscribe to.
 */
package privacysettings;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.matrix.explorefeed.widgets.ExploreStaggeredGridLayoutManager;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.v2.privacy.PrivacySettingsView;

import app.arch.BasePresenter;

import io.reactivex.Observable;

import kotlin.Unit;

/**
 * Presenter of app.note.share.PrivacySettings
 */
public final class PrivacySettingsPresenter extends BasePresenter<PrivacySettingsView> {

    public PrivacySettingsPresenter(PrivacySettingsView view) {
        super(view);
    }

    public final void bindAdapter(MultiTypeAdapter controllerAdapter) {
        RecyclerView recyclerView = this.getView().getRecyclerView();
        recyclerView.setAdapter((RecyclerView.Adapter)controllerAdapter);
        // Turned off so this list does not take part in nested scrolling with an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)(new ExploreStaggeredGridLayoutManager(1, 1, recyclerView)));
    }

    /**
     * Returns the header's stream unchanged; PrivacySettingsController finishes the activity on
     * each emission.
     */
    public final Observable<Unit> leftIconClicks() {
        return this.getView().getHeader().getLeftIconClicks();
    }

}
