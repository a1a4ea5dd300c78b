/*
 * Factory that builds a NotificationPresenter by asking the module for one on each get call;
 * caching is left to the DoubleCheck wrapper in BinderComponentImpl.
 */
package app.notification.binder.component;

import app.notification.binder.component.NotificationItemBuilder.NotificationModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<NotificationPresenter> {
    public final NotificationModule module;

    public PresenterFactory(NotificationModule paramNotificationModule) {
        module = paramNotificationModule;
    }

    public static PresenterFactory create(NotificationModule paramNotificationModule) {
        return new PresenterFactory(paramNotificationModule);
    }

    public static NotificationPresenter providePresenter(NotificationModule module) {
        // A null from module.presenter throws NullPointerException with this message instead of
        // reaching the controller.
        return Preconditions.checkNotNull(module.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NotificationPresenter get() {
        return providePresenter(module);
    }
}
