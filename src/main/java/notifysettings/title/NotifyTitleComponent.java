/*
 * Component for the title row. Its builder collects a module and a dependency, and initialize()
 * turns the module's presenter() into a cached provider. inject() then hands that presenter to a
 * controller through ControllerBinder. NotifyTitleBuilder.build() supplies both builder values
 * before calling build().
 */
package notifysettings.title;

import javax.inject.Provider;

import app.framework.ControllerBinder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class NotifyTitleComponent implements NotifyTitleBuilder.NotifyTitleParentComponent {
  /**
   * Set once in initialize(). Because it is a DoubleCheck wrapper, every get() returns the
   * presenter created by the first call.
   */
  public Provider<NotifyTitlePresenter> presenterProvider;

  public NotifyTitleComponent(NotifyTitleBuilder.NotifyTitleModule notifyTitleModuleParam,
      NotifyTitleBuilder.NotifyTitleDependency notifyTitleDependencyParam) {

    initialize(notifyTitleModuleParam, notifyTitleDependencyParam);
  }

  public static NotifyTitleComponentBuilder builder() {
    return new NotifyTitleComponentBuilder();
  }

  public final void initialize(final NotifyTitleBuilder.NotifyTitleModule notifyTitleModuleParam,
      final NotifyTitleBuilder.NotifyTitleDependency notifyTitleDependencyParam) {
    this.presenterProvider = DoubleCheck.provider(NotifyTitlePresenterFactory.create(notifyTitleModuleParam));
  }

  @Override
  public void inject(NotifyTitleController controller) {
    injectController(controller);
  }

  public final NotifyTitleController injectController(NotifyTitleController instance) {
    // The presenter is created on the first get(), so the module's presenter() runs during the
    // first injection, not when the component is constructed.
    ControllerBinder.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once with NullPointerException and return this for chaining.
   * build() throws IllegalStateException if either value was never set.
   */
  public static final class NotifyTitleComponentBuilder {
    public NotifyTitleBuilder.NotifyTitleModule notifyTitleModule;

    public NotifyTitleBuilder.NotifyTitleDependency notifyTitleDependency;

    public NotifyTitleComponentBuilder() {}

    public NotifyTitleComponentBuilder setModule(NotifyTitleBuilder.NotifyTitleModule module) {
      this.notifyTitleModule = Preconditions.checkNotNull(module);
      return this;
    }

    public NotifyTitleComponentBuilder setDependency(
        NotifyTitleBuilder.NotifyTitleDependency dependency) {
      this.notifyTitleDependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public NotifyTitleBuilder.NotifyTitleParentComponent build() {
      Preconditions.checkBuilderRequirement(notifyTitleModule, NotifyTitleBuilder.NotifyTitleModule.class);
      Preconditions.checkBuilderRequirement(notifyTitleDependency, NotifyTitleBuilder.NotifyTitleDependency.class);
      return new NotifyTitleComponent(notifyTitleModule, notifyTitleDependency);
    }
  }
}
