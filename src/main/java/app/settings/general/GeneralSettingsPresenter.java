/*
 * Exposes the general settings view to its controller. It writes the formatted cache size into a
 * text view and hands out the switch and the loading animation views. It also turns the switch,
 * the clean row and the header's left icon into observable streams. Every member reads through
 * getView().
 */
package app.settings.general;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.v2.generalsettings.GeneralSettingsView;

import app.core.cache.util.CacheSizeFormatter;
import app.core.framework.arch.base.ViewPresenter;
import app.ui.ObservableExtKt;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralSettingsPresenter extends ViewPresenter<GeneralSettingsView> {
    public GeneralSettingsPresenter(GeneralSettingsView generalSettingsView) {
        super(generalSettingsView);
    }

    public final void showCacheSize(long size) {
        // findCachedView looks the child up by id. The cast assumes cache_size_tv is a TextView,
        // and CacheSizeFormatter turns the raw size into the displayed text.
        View findCachedView = ((GeneralSettingsView) getView()).findCachedView(R.id.cache_size_tv);
        ((TextView) findCachedView).setText(CacheSizeFormatter.format(size));
    }

    public final SwitchCompat getSwitch2() {
        return ((GeneralSettingsView) getView()).getSwitch();
    }

    public final LottieAnimationView getLoadingView() {
        return ((GeneralSettingsView) getView()).getLoadingView();
    }

    public final Observable<Boolean> switchChanges() {
        // RxBinding's checkedChanges emits the current checked state on subscribe.
        // skipInitialValue drops that first value, so subscribers see only later changes.
        return com.jakewharton.rxbinding3.widget.RxCompoundButton.checkedChanges(((GeneralSettingsView) getView()).getSwitch()).skipInitialValue();
    }

    public final Observable<Unit> cleanClicks() {
        // Click stream from the clean row, passed through the ObservableExtKt debounce helper so
        // that taps arriving close together collapse.
        return ObservableExtKt.clicksDebounced$default((RelativeLayout) ((GeneralSettingsView) getView()).findCachedView(R.id.clean_layout), 0L, 1, null);
    }

    public final Observable<Unit> getLeftIconClicks() {
        return ((GeneralSettingsView) getView()).getHeader().getLeftIconClicks();
    }

    public final View getRightArrow() {
        View findCachedView = ((GeneralSettingsView) getView()).findCachedView(R.id.right_arrow);
        // Throws when the layout has no right_arrow view, instead of returning null to the caller.
        Intrinsics.checkExpressionValueIsNotNull(findCachedView, "view.right_arrow");
        return findCachedView;
    }
}
