/*
 * Wires a switch row controller. The builder collects a module and a dependency. The constructor
 * keeps the dependency and prepares a memoized presenter provider. Inject fills the controller's
 * presenter, activity, adapter and repository in that order. The dependency is asked for each of
 * its three objects on every injection, and a null from any of them stops injection at that point.
 */
package app.privacy.settings.toggle;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import privacysettings.PrivacySettingsRepository;

import app.framework.ControllerBinder;

import dagger.internal.Preconditions;

public final class SwitchComponentImpl implements SwitchBuilder.SwitchComponent {

    public final SwitchBuilder.SwitchDependency dependency;
    public Provider<SwitchPresenter> presenterProvider;

    public static final class Builder {

        public SwitchBuilder.SwitchDependency dependency;

        public SwitchBuilder.SwitchModule module;

        public Builder() {
        }

        public Builder setModule(SwitchBuilder.SwitchModule switchModule) {
            // A null module fails here at the setter rather than later in build.
            this.module = (SwitchBuilder.SwitchModule) Preconditions.checkNotNull(switchModule);
            return this;
        }

        public Builder setDependency(SwitchBuilder.SwitchDependency switchDependency) {
            this.dependency = (SwitchBuilder.SwitchDependency) Preconditions.checkNotNull(switchDependency);
            return this;
        }

        public SwitchBuilder.SwitchComponent build() {
            // Both setters are required; if either was skipped, build fails and names the missing
            // type.
            Preconditions.checkBuilderRequirement(this.module, SwitchBuilder.SwitchModule.class);
            Preconditions.checkBuilderRequirement(this.dependency, SwitchBuilder.SwitchDependency.class);
            return new SwitchComponentImpl(this.module, this.dependency);
        }
    }

    public final void initialize(SwitchBuilder.SwitchModule switchModule, SwitchBuilder.SwitchDependency switchDependency) {
        // DoubleCheck caches the factory result, so every get on this component yields one shared
        // presenter.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(SwitchPresenterFactory.create(switchModule));
    }

    public SwitchComponentImpl(SwitchBuilder.SwitchModule switchModule, SwitchBuilder.SwitchDependency switchDependency) {
        this.dependency = switchDependency;
        initialize(switchModule, switchDependency);
    }

    @Override
    public void inject(SwitchController switchController) {
        injectController(switchController);
    }

    public final SwitchController injectController(SwitchController switchController) {
        // The presenter is set before the dependency is queried. A null activity, adapter or
        // repository therefore leaves the controller with a presenter, but with that field and all
        // later fields unset.
        ControllerBinder.injectPresenter(switchController, (SwitchPresenter) this.presenterProvider.get());
        SwitchControllerInjector.injectActivity(switchController, (XhsActivity) Preconditions.checkNotNull(this.dependency.activity(), "Cannot return null from a non-@Nullable component method"));
        SwitchControllerInjector.injectAdapter(switchController, (MultiTypeAdapter) Preconditions.checkNotNull(this.dependency.adapter(), "Cannot return null from a non-@Nullable component method"));
        SwitchControllerInjector.injectRepository(switchController, (PrivacySettingsRepository) Preconditions.checkNotNull(this.dependency.repository(), "Cannot return null from a non-@Nullable component method"));
        return switchController;
    }

    public static Builder builder() {
        return new Builder();
    }
}
