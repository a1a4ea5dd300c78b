/*
 * Exposes the dark-mode settings view to the controller: its two switches, chosen by a bySystem
 * flag, the header back-click stream, and each switch's check changes.
 */
package l.f0.u1.r0.darkmode;

import androidx.appcompat.widget.SwitchCompat;

import com.lorvodex.xhs.v2.darkmode.DarkModeSettingsView;

import app.arch.BasePresenter;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DarkModePresenter extends BasePresenter<DarkModeSettingsView> {
    public DarkModePresenter(DarkModeSettingsView darkModeSettingsView) {
        super(darkModeSettingsView);
        Intrinsics.checkParameterIsNotNull(darkModeSettingsView, "view");
    }

    public final SwitchCompat getSwitch(boolean bySystem) {
        // true selects the follow-system switch and false the manual dark switch; checkedChanges
        // uses the same mapping.
        return bySystem ? getView().getSwitchDarkModeBySystem() : getView().getSwitchDarkMode();
    }

    public final Observable<Unit> backClicks() {
        return getView().getHeader().getLeftIconClicks();
    }

    public final Observable<Boolean> checkedChanges(boolean bySystem) {
        // skipInitialValue drops the current state that RxBinding emits on subscription, so
        // subscribers see only later toggles.
        return bySystem ? com.jakewharton.rxbinding3.widget.RxCompoundButton.checkedChanges(getView().getSwitchDarkModeBySystem()).skipInitialValue() : com.jakewharton.rxbinding3.widget.RxCompoundButton.checkedChanges(getView().getSwitchDarkMode()).skipInitialValue();
    }
}
