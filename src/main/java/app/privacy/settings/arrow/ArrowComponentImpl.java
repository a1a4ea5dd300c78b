/*
 * Wires an arrow row controller. The builder collects a module and a dependency. The constructor
 * keeps the dependency and prepares a memoized presenter provider that captures the module. Inject
 * then fills the controller's presenter first and its activity second, asking the dependency for
 * the activity on each injection.
 */
package app.privacy.settings.arrow;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import app.framework.ControllerBinder;

import dagger.internal.Preconditions;

public final class ArrowComponentImpl implements ArrowBuilder.ArrowComponent {

    public final ArrowBuilder.ArrowDependency dependency;
    public Provider<ArrowPresenter> presenterProvider;

    public static final class Builder {

        public ArrowBuilder.ArrowDependency dependency;

        public ArrowBuilder.ArrowModule module;

        public Builder() {
        }

        public Builder setModule(ArrowBuilder.ArrowModule arrowModule) {
            // A null module fails here at the setter rather than later in build.
            this.module = (ArrowBuilder.ArrowModule) Preconditions.checkNotNull(arrowModule);
            return this;
        }

        public Builder setDependency(ArrowBuilder.ArrowDependency arrowDependency) {
            this.dependency = (ArrowBuilder.ArrowDependency) Preconditions.checkNotNull(arrowDependency);
            return this;
        }

        public ArrowBuilder.ArrowComponent build() {
            // Both setters must have been called; if either was skipped, build fails and names the
            // missing type.
            Preconditions.checkBuilderRequirement(this.module, ArrowBuilder.ArrowModule.class);
            Preconditions.checkBuilderRequirement(this.dependency, ArrowBuilder.ArrowDependency.class);
            return new ArrowComponentImpl(this.module, this.dependency);
        }
    }

    public final void initialize(ArrowBuilder.ArrowModule arrowModule, ArrowBuilder.ArrowDependency arrowDependency) {
        // DoubleCheck memoizes the factory, so every get on this component returns the same
        // presenter instance.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(ArrowPresenterFactory.create(arrowModule));
    }

    public ArrowComponentImpl(ArrowBuilder.ArrowModule arrowModule, ArrowBuilder.ArrowDependency arrowDependency) {
        this.dependency = arrowDependency;
        initialize(arrowModule, arrowDependency);
    }

    @Override
    public void inject(ArrowController arrowController) {
        injectController(arrowController);
    }

    public final ArrowController injectController(ArrowController arrowController) {
        // The presenter is set before the activity is fetched. A null activity from the dependency
        // fails with the shown message, and the field is then left unset.
        ControllerBinder.injectPresenter(arrowController, (ArrowPresenter) this.presenterProvider.get());
        ArrowControllerInjector.injectActivity(arrowController, (XhsActivity) Preconditions.checkNotNull(this.dependency.activity(), "Cannot return null from a non-@Nullable component method"));
        return arrowController;
    }

    public static Builder builder() {
        return new Builder();
    }
}
