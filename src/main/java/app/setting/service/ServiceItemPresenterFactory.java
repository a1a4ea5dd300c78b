/*
 * Adapts the module's presenter() method to a Provider for the component. Each get() asks the
 * module again, so each call builds a new holder, and caching is left to the component's
 * DoubleCheck wrapper.
 */
package app.setting.service;

import app.setting.main.item.SettingServiceHolder;
import app.setting.service.ServiceItemBuilder.ServiceItemModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceItemPresenterFactory implements Factory<SettingServiceHolder> {
    public final ServiceItemModule module;

    public static ServiceItemPresenterFactory create(ServiceItemModule serviceItemModule) {
        return new ServiceItemPresenterFactory(serviceItemModule);
    }

    public static SettingServiceHolder providePresenter(ServiceItemModule serviceItemModule) {
        SettingServiceHolder presenter = serviceItemModule.presenter();
        // A null from presenter() becomes a NullPointerException here, so it fails at injection
        // rather than later in the controller.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override // javax.inject.Provider
    public SettingServiceHolder get() {
        return providePresenter(this.module);
    }

    public ServiceItemPresenterFactory(ServiceItemModule serviceItemModule) {
        this.module = serviceItemModule;
    }
}
