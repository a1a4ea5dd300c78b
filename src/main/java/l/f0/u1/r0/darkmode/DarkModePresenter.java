package l.f0.u1.r0.darkmode;

import androidx.appcompat.widget.SwitchCompat;

import com.lorvodex.xhs.v2.darkmode.DarkModeSettingsView;

import l.f0.a0.a.d.BasePresenter;

import o.a.Observable;

import p.Unit;
import p.z.c.Intrinsics;

public final class DarkModePresenter extends BasePresenter<DarkModeSettingsView> {
    public DarkModePresenter(DarkModeSettingsView darkModeSettingsView) {
        super(darkModeSettingsView);
        Intrinsics.b(darkModeSettingsView, "view");
    }

    /**
     * true selects the follow-system switch and false the manual dark switch. checkedChanges uses
     * the same mapping, and the controller relies on the two agreeing.
     */
    public final SwitchCompat getSwitch(boolean bySystem) {
        return bySystem ? getView().getSwitchDarkModeBySystem() : getView().getSwitchDarkMode();
    }

    public final Observable<Unit> backClicks() {
        return getView().getHeader().getLeftIconClicks();
    }

    public final Observable<Boolean> checkedChanges(boolean bySystem) {
        return bySystem ? l.v.b.i.b.a(getView().getSwitchDarkModeBySystem()).p() : l.v.b.i.b.a(getView().getSwitchDarkMode()).p();
    }
}
