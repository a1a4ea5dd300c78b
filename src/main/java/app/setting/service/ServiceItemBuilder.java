/*
 * Assembles one service settings row. build() creates a fresh binder and controller and wraps both
 * in a module. It builds the injection component from the builder's dependency and that module,
 * then hands binder, controller and component to a new SettingServicePresenter. The holder later
 * injected into the controller comes from the module's presenter(), built over the module's
 * binder.
 */
package app.setting.service;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.v2.setting.item.service.SettingServiceItemBinder;

import app.framework.BaseComponent;
import app.setting.main.item.SettingServiceHolder;
import app.setting.main.item.SettingServicePresenter;
import app.widgets.adapter.BaseModuleBuilder;
import app.widgets.adapter.BaseModuleBuilderModule;

public final class ServiceItemBuilder extends BaseModuleBuilder<SettingServiceItemBinder, SettingServicePresenter, ServiceItemBuilder.ServiceItemDependency> {

    public interface ServiceItemComponent extends BaseComponent<ServiceItemController> {
    }

    public interface ServiceItemDependency {
        /**
         * Supplies the activity that the component sets on each controller; returning null makes
         * injection throw.
         */
        XhsActivity activity();
    }

    public static final class ServiceItemModule extends BaseModuleBuilderModule<SettingServiceItemBinder, ServiceItemController> {
        public ServiceItemModule(SettingServiceItemBinder settingServiceItemBinder, ServiceItemController serviceItemController) {
            super(settingServiceItemBinder, serviceItemController);
        }

        public final SettingServiceHolder presenter() {
            // Creates a new holder on every call; the component wraps this in a cached provider,
            // so one component yields a single holder.
            return new SettingServiceHolder(getBinder());
        }
    }

    @Override
    public SettingServiceItemBinder createBinder() {
        return new SettingServiceItemBinder();
    }

    public ServiceItemBuilder(ServiceItemDependency serviceItemDependency) {
        super(serviceItemDependency);
    }

    public final SettingServicePresenter build() {
        SettingServiceItemBinder createBinder = createBinder();
        // The same binder and controller instances go into both the module and the returned
        // presenter, keeping them paired.
        ServiceItemController serviceItemController = new ServiceItemController();
        // Building the component throws if getDependency() is null.
        ServiceItemComponent build = ServiceItemComponentImpl.builder().setDependency(getDependency()).setModule(new ServiceItemModule(createBinder, serviceItemController)).build();
        return new SettingServicePresenter(createBinder, serviceItemController, build);
    }
}
