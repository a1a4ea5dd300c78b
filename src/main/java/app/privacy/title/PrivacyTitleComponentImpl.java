/*
 * Wires a PrivacyTitleController to its presenter. The Builder collects a non-null module and
 * dependency, and build() creates the component. initialize() then sets up a cached presenter
 * provider from the module, and inject() hands that presenter to the controller through
 * ControllerBinder.
 */
package app.privacy.title;

import javax.inject.Provider;

import app.framework.ControllerBinder;
import dagger.internal.Preconditions;

public final class PrivacyTitleComponentImpl implements PrivacyTitleBuilder.PrivacyTitleComponent {
    public Provider<PrivacyTitlePresenter> presenterProvider;

    public PrivacyTitleComponentImpl(PrivacyTitleBuilder.PrivacyTitleModule privacyTitleModule, PrivacyTitleBuilder.PrivacyTitleDependency privacyTitleDependency) {

        initialize(privacyTitleModule, privacyTitleDependency);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(PrivacyTitleBuilder.PrivacyTitleModule privacyTitleModule, PrivacyTitleBuilder.PrivacyTitleDependency privacyTitleDependency) {

        // DoubleCheck makes the provider call the module once and return that same presenter on
        // every later get(), so repeated injects share one presenter.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(PresenterFactory.create(privacyTitleModule));
    }

    @Override
    public void inject(PrivacyTitleController controller) {
        injectController(controller);
    }

    public final PrivacyTitleController injectController(PrivacyTitleController instance) {
        ControllerBinder.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        public PrivacyTitleBuilder.PrivacyTitleDependency dependency;
        public PrivacyTitleBuilder.PrivacyTitleModule module;

        public Builder() {
        }

        public Builder setModule(PrivacyTitleBuilder.PrivacyTitleModule privacyTitleModule) {
            // Null is rejected here at once, with a NullPointerException, instead of waiting for
            // build().
            this.module = Preconditions.checkNotNull(privacyTitleModule);
            return this;
        }

        public Builder setDependency(PrivacyTitleBuilder.PrivacyTitleDependency privacyTitleDependency) {
            this.dependency = Preconditions.checkNotNull(privacyTitleDependency);
            return this;
        }

        public PrivacyTitleBuilder.PrivacyTitleComponent build() {
            // Throws IllegalStateException naming the missing class if setModule or setDependency
            // was never called.
            Preconditions.checkBuilderRequirement(module, PrivacyTitleBuilder.PrivacyTitleModule.class);
            Preconditions.checkBuilderRequirement(dependency, PrivacyTitleBuilder.PrivacyTitleDependency.class);
            return new PrivacyTitleComponentImpl(module, dependency);
        }
    }
}
