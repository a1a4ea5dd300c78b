/*
 * Dagger component that wires a NoteTipPopupController for the profile tip. Builder collects a
 * ProfileTipModule and a ProfileTipDependency, and build() rejects a missing one. The constructor
 * stores the dependency and creates a cached presenter provider. inject() then binds that
 * presenter to the controller and copies the tab-change subject and the activity from the
 * dependency into it.
 */
package app.index.builders.content.profiletip;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import javax.inject.Provider;

import app.framework.ControllerBinder;

import dagger.internal.DoubleCheck;

public final class DaggerProfileTipComponent implements ProfileTipBuilder.ProfileTipComponent {

    /**
     * Assigned in initialize(). DoubleCheck keeps the first presenter, so repeated injections
     * through this component bind the same instance.
     */
    public Provider<ProfileTipPresenter> presenterProvider;
    public final ProfileTipBuilder.ProfileTipDependency component;

    public DaggerProfileTipComponent(ProfileTipBuilder.ProfileTipModule module, ProfileTipBuilder.ProfileTipDependency component) {
        this.component = component;
        initialize(module, component);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final ProfileTipBuilder.ProfileTipModule module, final ProfileTipBuilder.ProfileTipDependency component) {
        // Only the module is used here; the dependency is read again at each injection.
        this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(module));
    }

    @Override
    public void inject(NoteTipPopupController controller) {
        injectMembers(controller);
    }

    public final NoteTipPopupController injectMembers(NoteTipPopupController instance) {
        // The presenter is bound first, then the subject and the activity. A null from
        // tabChangeSignal() or activity() throws NullPointerException and leaves the controller
        // partly injected.
        ControllerBinder.bind(instance, presenterProvider.get());
        ProfileTipInjector.injectSubject(instance, checkNotNull(component.tabChangeSignal(), "Cannot return null from a non-@Nullable component method"));
        ProfileTipInjector.injectActivity(instance, checkNotNull(component.activity(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        public ProfileTipBuilder.ProfileTipModule module;

        public ProfileTipBuilder.ProfileTipDependency dependency;

        public Builder() {
        }

        @SuppressWarnings("WeakerAccess")
        public Builder setModule(ProfileTipBuilder.ProfileTipModule module) {
            // Both setters reject null at once, so build() only has to detect a setter that was
            // never called.
            this.module = checkNotNull(module);
            return this;
        }

        @SuppressWarnings("WeakerAccess")
        public Builder setDependency(ProfileTipBuilder.ProfileTipDependency dependency) {
            this.dependency = checkNotNull(dependency);
            return this;
        }

        public ProfileTipBuilder.ProfileTipComponent build() {
            // Throws IllegalStateException naming the missing class if its setter was skipped.
            checkBuilderRequirement(module, ProfileTipBuilder.ProfileTipModule.class);
            checkBuilderRequirement(dependency, ProfileTipBuilder.ProfileTipDependency.class);
            return new DaggerProfileTipComponent(module, dependency);
        }
    }
}
