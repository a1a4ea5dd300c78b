/*
 * Component for the switch item. Its Builder creates it from a module and a dependency, and it
 * holds a single-instance presenter provider. On inject, it fills a NotifySwitchController with
 * that presenter and with the activity, adapter, repository and switch stream read from the
 * dependency. Each of those reads is checked and fails with NullPointerException if the dependency
 * returns null.
 */
package notifysettings.controller;

import app.framework.ControllerBinder;
import notifysettings.controller.NotifySwitchBuilder.NotifySwitchModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNotifySwitchComponent implements NotifySwitchBuilder.NotifySwitchComponent {
    /**
     * The provider is wrapped in DoubleCheck, so the module's presenter() runs once and every
     * injection reuses that presenter.
     */
    public Provider<NotifySwitchPresenter> presenterProvider;
    /**
     * The dependency is kept and read again at each inject call, so its values are fetched per
     * injection rather than cached here.
     */
    public final NotifySwitchBuilder.NotifySwitchDependency dependency;

    public DaggerNotifySwitchComponent(NotifySwitchModule module,
          NotifySwitchBuilder.NotifySwitchDependency dependency) {
        this.dependency = dependency;
        initialize(module, dependency);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final NotifySwitchModule module,
          final NotifySwitchBuilder.NotifySwitchDependency dependency) {
        // The dependency parameter is not used here; only the module feeds the presenter factory.
        this.presenterProvider =
            DoubleCheck.provider(NotifySwitchPresenterFactory.create(module));
    }

    @Override
    public void inject(NotifySwitchController controller) {
        injectNotifySwitchController(controller);
    }

    public final NotifySwitchController injectNotifySwitchController(
          NotifySwitchController instance) {
        // The presenter is set first and the four dependency values follow, each null-checked just
        // before assignment. A null therefore stops injection with the earlier fields already set.
        ControllerBinder.injectPresenter(instance, presenterProvider.get());
        NotifySwitchMembersInjector.injectActivity(instance, Preconditions.checkNotNull(dependency.activity(), "Cannot return null from a non-@Nullable component method"));
        NotifySwitchMembersInjector.injectAdapter(instance, Preconditions.checkNotNull(dependency.adapter(), "Cannot return null from a non-@Nullable component method"));
        NotifySwitchMembersInjector.injectController(instance, Preconditions.checkNotNull(dependency.notifySettingsRepository(), "Cannot return null from a non-@Nullable component method"));
        NotifySwitchMembersInjector.injectSwitchStream(instance, Preconditions.checkNotNull(dependency.switchStream(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        public NotifySwitchModule module;

        public NotifySwitchBuilder.NotifySwitchDependency dependency;

        public Builder() {
        }

        public Builder setModule(NotifySwitchModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependency(
              NotifySwitchBuilder.NotifySwitchDependency dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        public NotifySwitchBuilder.NotifySwitchComponent build() {
            // build throws IllegalStateException if setModule or setDependency was never called;
            // the setters themselves reject null.
            Preconditions.checkBuilderRequirement(module, NotifySwitchModule.class);
            Preconditions.checkBuilderRequirement(dependency, NotifySwitchBuilder.NotifySwitchDependency.class);
            return new DaggerNotifySwitchComponent(module, dependency);
        }
    }
}
