/*
 * Assembles one switch row of the privacy settings list. Build makes a fresh item binder and
 * controller, wraps them in a module, builds a component from that module and the caller's
 * dependency, and returns a router holding all three. The dependency interface is where the outer
 * screen supplies the settings repository, the activity and the list adapter, which the component
 * injects into the controller.
 */
package app.privacy.settings.toggle;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.v2.privacy.item.switchcompat.PrivacySettingsSwitchItemBinder;

import privacysettings.PrivacySettingsRepository;

import app.framework.BaseComponent;
import app.widgets.adapter.BaseModuleBuilder;
import app.widgets.adapter.BaseModuleBuilderModule;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchBuilder extends BaseModuleBuilder<PrivacySettingsSwitchItemBinder, SwitchRouter, SwitchBuilder.SwitchDependency> {

    public static final class SwitchModule extends BaseModuleBuilderModule<PrivacySettingsSwitchItemBinder, SwitchController> {
        /**
         * Builds a new presenter around the module's binder on each call; the component caches the
         * first one.
         */
        public final SwitchPresenter presenter() {
            return new SwitchPresenter((PrivacySettingsSwitchItemBinder) getBinder());
        }

        public SwitchModule(PrivacySettingsSwitchItemBinder privacySettingsSwitchItemBinder, SwitchController switchController) {
            super(privacySettingsSwitchItemBinder, switchController);
            Intrinsics.checkParameterIsNotNull(privacySettingsSwitchItemBinder, "binder");
            Intrinsics.checkParameterIsNotNull(switchController, "controller");
        }
    }

    public interface SwitchComponent extends BaseComponent<SwitchController> {
    }

    public interface SwitchDependency {
        PrivacySettingsRepository repository();

        XhsActivity activity();

        MultiTypeAdapter adapter();
    }

    public SwitchRouter build() {
        PrivacySettingsSwitchItemBinder binder = createBinder();
        SwitchController switchController = new SwitchController();
        // The binder and controller go to both the module and the router. As a result, the
        // presenter reads changes from the same binder the router holds, and the component injects
        // the same controller the router owns.
        SwitchComponent component = SwitchComponentImpl.builder().setDependency((SwitchDependency) getDependency()).setModule(new SwitchModule(binder, switchController)).build();
        Intrinsics.checkExpressionValueIsNotNull((Object) component, "component");
        return new SwitchRouter(binder, switchController, component);
    }

    @Override
    public PrivacySettingsSwitchItemBinder createBinder() {
        return new PrivacySettingsSwitchItemBinder();
    }

    public SwitchBuilder(SwitchDependency switchDependency) {
        super(switchDependency);
        Intrinsics.checkParameterIsNotNull(switchDependency, "dependency");
    }
}
