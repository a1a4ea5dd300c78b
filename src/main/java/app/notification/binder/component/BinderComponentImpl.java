/*
 * Dagger-style component that builds a NotificationPresenter from a NotificationModule and fills a
 * NotificationController's presenter, activity and notification type. The Builder must receive
 * both the module and the dependency before build. The constructor then creates the presenter
 * provider, and each inject call pulls from that provider and from the dependency.
 */
package app.notification.binder.component;

import javax.inject.Provider;

import app.framework.ControllerBinder;
import app.notification.binder.component.NotificationItemBuilder.NotificationComponent;
import app.notification.binder.component.NotificationItemBuilder.NotificationDependency;
import app.notification.binder.component.NotificationItemBuilder.NotificationModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class BinderComponentImpl implements NotificationComponent {
    public final NotificationDependency dependency;
    public Provider<NotificationPresenter> presenterProvider;

    public BinderComponentImpl(NotificationModule notificationModuleParam,
                               NotificationDependency notificationDependencyParam) {
        this.dependency = notificationDependencyParam;
        initialize(notificationModuleParam, notificationDependencyParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final NotificationModule notificationModuleParam, final NotificationDependency notificationDependencyParam) {
        // DoubleCheck memoizes the factory, so all controllers injected by this component receive
        // the same presenter, created on the first get.
        this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(notificationModuleParam));
    }

    @Override
    public void inject(NotificationController notificationController) {
        injectMembers(notificationController);
    }

    public final NotificationController injectMembers(NotificationController instance) {
        // The presenter goes in first, then activity and type. A null from either dependency
        // method throws a NullPointerException carrying the given message, after the presenter is
        // already set.
        ControllerBinder.injectPresenter(instance, presenterProvider.get());
        ControllerInjector.injectActivity(instance, Preconditions.checkNotNull(dependency.activity(),
                "Cannot return null from a non-@Nullable component method"));
        ControllerInjector.injectNotificationType(instance, Preconditions.checkNotNull(dependency.getNotificationType(),
                "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        public NotificationModule module;
        public NotificationDependency dependency;

        public Builder() {
        }

        public Builder setModule(NotificationModule module) {
            // Null is rejected here immediately rather than at build time.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependency(NotificationDependency dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        public NotificationComponent build() {
            // Leaving either part unset makes build throw an IllegalStateException naming the
            // missing class.
            Preconditions.checkBuilderRequirement(module, NotificationModule.class);
            Preconditions.checkBuilderRequirement(dependency, NotificationDependency.class);
            return new BinderComponentImpl(module, dependency);
        }
    }
}
