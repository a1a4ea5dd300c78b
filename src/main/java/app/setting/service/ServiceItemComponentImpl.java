/*
 * Holds the injection wiring for one service row. The constructor stores the dependency and turns
 * the module into a cached presenter provider. inject() later fills a controller with that
 * presenter and the dependency's activity. Builder checks that both module and dependency are
 * present before constructing an instance.
 */
package app.setting.service;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import app.framework.ControllerBinder;
import app.setting.main.item.SettingServiceHolder;
import app.setting.service.ServiceItemBuilder.ServiceItemComponent;
import app.setting.service.ServiceItemBuilder.ServiceItemDependency;
import app.setting.service.ServiceItemBuilder.ServiceItemModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class ServiceItemComponentImpl implements ServiceItemComponent {
    public Provider<SettingServiceHolder> presenterProvider;
    public final ServiceItemDependency dependency;

    public final void initialize(ServiceItemModule serviceItemModule, ServiceItemDependency serviceItemDependency) {
        // DoubleCheck memoizes the factory, so the module's presenter() runs at most once per
        // component, and every controller injected here shares that holder.
        this.presenterProvider = DoubleCheck.provider(ServiceItemPresenterFactory.create(serviceItemModule));
    }

    @Override // app.setting.service.ServiceItemBuilder.ServiceItemComponent
    public void inject(ServiceItemController serviceItemController) {
        injectController(serviceItemController);
    }

    public final ServiceItemController injectController(ServiceItemController serviceItemController) {
        // The presenter is set first, so if the activity check below throws, the controller is
        // left with its presenter but no activity.
        ControllerBinder.injectPresenter(serviceItemController, this.presenterProvider.get());
        // The activity is read from the dependency again on each inject call rather than cached.
        XhsActivity activity = this.dependency.activity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        ServiceItemControllerInjector.injectActivity(serviceItemController, activity);
        return serviceItemController;
    }

    public static final class Builder {
        public ServiceItemDependency dependency;
        public ServiceItemModule module;

        public Builder setDependency(ServiceItemDependency serviceItemDependency) {
            // A null argument throws NullPointerException here, before build() is reached.
            Preconditions.checkNotNull(serviceItemDependency);
            this.dependency = serviceItemDependency;
            return this;
        }

        public Builder setModule(ServiceItemModule serviceItemModule) {
            Preconditions.checkNotNull(serviceItemModule);
            this.module = serviceItemModule;
            return this;
        }

        public ServiceItemComponent build() {
            // An unset module or dependency makes build() throw IllegalStateException; the module
            // is checked first.
            Preconditions.checkBuilderRequirement(this.module, ServiceItemModule.class);
            Preconditions.checkBuilderRequirement(this.dependency, ServiceItemDependency.class);
            return new ServiceItemComponentImpl(this.module, this.dependency);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public ServiceItemComponentImpl(ServiceItemModule serviceItemModule, ServiceItemDependency serviceItemDependency) {
        this.dependency = serviceItemDependency;
        initialize(serviceItemModule, serviceItemDependency);
    }
}
