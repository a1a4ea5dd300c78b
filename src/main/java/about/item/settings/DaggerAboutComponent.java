/*
 * Dagger component for the about item. The Builder collects the presenter module and the parent
 * dependency and rejects nulls. The constructor then stores the dependency and wraps the presenter
 * factory in DoubleCheck. inject sets the controller's presenter through ControllerBinder first
 * and its activity from the dependency second.
 */
package about.item.settings;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.framework.ControllerBinder;

public final class DaggerAboutComponent implements AboutSettingsBuilder.AboutComponent {
  public final AboutSettingsBuilder.AboutDependency dependency;

  /**
   * Assigned by initialize during construction. DoubleCheck caches the first presenter, so
   * repeated injections through this component share one instance.
   */
  public Provider<AboutPresenter> presenterProvider;

  public DaggerAboutComponent(AboutSettingsBuilder.AboutPresenterModule presenterModuleParam,
      AboutSettingsBuilder.AboutDependency dependencyParam) {
    this.dependency = dependencyParam;
    initialize(presenterModuleParam, dependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final AboutSettingsBuilder.AboutPresenterModule presenterModuleParam,
      final AboutSettingsBuilder.AboutDependency dependencyParam) {
    this.presenterProvider = DoubleCheck.provider(AboutPresenterProvider.create(presenterModuleParam));
  }

  @Override
  public void inject(AboutController controller) {
    injectController(controller);
  }

  /**
   * Returns the same instance so calls can chain. It throws if the dependency yields a null
   * activity, and by that point the presenter has already been set.
   */
  public final AboutController injectController(AboutController instance) {
    ControllerBinder.inject(instance, presenterProvider.get());
    AboutControllerInjector.injectActivity(instance, Preconditions.checkNotNull(dependency.activity(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    public AboutSettingsBuilder.AboutPresenterModule presenterModule;

    public AboutSettingsBuilder.AboutDependency parentComponent;

    public Builder() {
    }

    public AboutSettingsBuilder.AboutComponent build() {
      // Both values must be set before build, or checkBuilderRequirement throws and names the
      // missing type.
      Preconditions.checkBuilderRequirement(presenterModule, AboutSettingsBuilder.AboutPresenterModule.class);
      Preconditions.checkBuilderRequirement(parentComponent, AboutSettingsBuilder.AboutDependency.class);
      return new DaggerAboutComponent(presenterModule, parentComponent);
    }

    public Builder presenterModule(AboutSettingsBuilder.AboutPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder dependency(AboutSettingsBuilder.AboutDependency dependency) {
      this.parentComponent = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
