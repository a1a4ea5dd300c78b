/*
 * Gives the controller access to switch row changes. switchChanges returns the click subject held
 * by the wrapped switch item binder, so each item the binder pushes reaches the controller's
 * subscription. The constructor rejects a null binder.
 */
package app.privacy.settings.toggle;

import com.lorvodex.xhs.v2.privacy.item.switchcompat.PrivacySettingsSwitchItemBinder;

import app.privacy.settings.PrivacySwitchItem;

import app.framework.item.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchPresenter extends BasePresenter<PrivacySettingsSwitchItemBinder> {
    public final io.reactivex.subjects.PublishSubject<PrivacySwitchItem> switchChanges() {
        return ((PrivacySettingsSwitchItemBinder) getBinder()).getClickSubject();
    }

    public SwitchPresenter(PrivacySettingsSwitchItemBinder privacySettingsSwitchItemBinder) {
        super(privacySettingsSwitchItemBinder);
        Intrinsics.checkParameterIsNotNull(privacySettingsSwitchItemBinder, "binder");
    }
}
