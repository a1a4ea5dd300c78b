/*
 * Presenter that bridges the view's personalization switch and back button to the controller. It
 * pushes a stored integer flag into the switch, exposes toggles as 1 or 0, and exposes back clicks
 * unchanged.
 */
package app.setting.personalization;

import app.arch.BasePresenter;

import com.lorvodex.xhs.ui.setting.personalization.PersonalizationSettingView;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalizationPresenter extends BasePresenter<PersonalizationSettingView> {

    /* Maps the switch state to the stored value: 1 when on, 0 when off. */
    public static final class SwitchValueMapper implements Function<Boolean, Integer> {
        public static final SwitchValueMapper INSTANCE = new SwitchValueMapper();

        public final int map(boolean checked) {
            return checked ? 1 : 0;
        }

        @Override
        public Integer apply(Boolean checked) {
            return Integer.valueOf(map(checked));
        }
    }

    public PersonalizationPresenter(PersonalizationSettingView view) {
        super(view);
    }

    public final Observable<Integer> observePersonalization() {
        // skipInitialValue drops the state emitted on subscribe, so only user toggles reach the
        // store, not the value setPersonalization just set.
        Observable observable = getView().getPersonalizationSwitchChanges().skipInitialValue().map(SwitchValueMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(observable, "view.openPersonalization\u2026f (it) 1 else 0\n        }");
        return observable;
    }

    public final void setPersonalization(int value) {
        // Only exactly 1 checks the switch; 0, 2 or -1 all show it unchecked.
        getView().setPersonalizationChecked(value == 1);
    }

    public final Observable<Unit> observeBackClicks() {
        return getView().getBackClicks();
    }
}
