/*
 * Groups the binder, controller and component that SwitchBuilder.build creates for one switch row.
 * It hands all three to the base router first, then rejects any null argument with Kotlin
 * parameter checks.
 */
package app.privacy.settings.toggle;

import com.lorvodex.xhs.v2.privacy.item.switchcompat.PrivacySettingsSwitchItemBinder;

import app.core.widgets.adapter.linker.base.BaseRouter;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchRouter extends BaseRouter<PrivacySettingsSwitchItemBinder, SwitchController, SwitchRouter, SwitchBuilder.SwitchComponent> {
    public SwitchRouter(PrivacySettingsSwitchItemBinder privacySettingsSwitchItemBinder, SwitchController switchController, SwitchBuilder.SwitchComponent component) {
        super(privacySettingsSwitchItemBinder, switchController, component);
        Intrinsics.checkParameterIsNotNull(privacySettingsSwitchItemBinder, "binder");
        Intrinsics.checkParameterIsNotNull(switchController, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
    }
}
