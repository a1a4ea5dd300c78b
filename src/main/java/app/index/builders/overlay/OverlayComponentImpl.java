/*
 * Builds the overlay component and uses it to fill an OverlayController. The Builder collects an
 * OverlayModule and OverlayDependencies, initialize wraps the module's presenter and config
 * factories in DoubleCheck, and inject fills the controller from them. The presenter and config
 * are created on the first inject and reused by every later inject on the same component. The two
 * subjects are fetched from the dependencies again on each inject.
 */
package app.index.builders.overlay;

import app.framework.ControllerBinder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import tabbar.overlay.model.TabBarOverlayConfig;

public final class OverlayComponentImpl implements OverlayComponent {


    /**
     * Kept for injectMembers, which reads both subjects from it on every call.
     */
    private OverlayDependencies dependencies;
    private javax.inject.Provider<ContentOverlayPresenter> builderProvider;
    private javax.inject.Provider<TabBarOverlayConfig> configProvider;

    public static final class Builder {
        private OverlayDependencies dependencies;
        private OverlayModule module;

        /**
         * Both setters must be called first; a missing module or dependencies makes
         * checkBuilderRequirement throw IllegalStateException naming the missing class.
         */
        public OverlayComponent build() {
            Preconditions.checkBuilderRequirement(
                    this.module, OverlayModule.class);
            Preconditions.checkBuilderRequirement(
                    this.dependencies, OverlayDependencies.class);
            return new OverlayComponentImpl(this.module, this.dependencies);
        }

        public Builder setModule(OverlayModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependencies(OverlayDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }

    private OverlayComponentImpl(
            OverlayModule module,
            OverlayDependencies dependencies) {
        this.dependencies = dependencies;
        initialize(module, dependencies);
    }

    private void initialize(final OverlayModule module, final OverlayDependencies dependencies) {
        // Nothing from the module runs here, because DoubleCheck defers the call; the presenter is
        // built on the first get() and the config store is read on the first inject.
        this.builderProvider = DoubleCheck.provider(OverlayBuilderFactory.create(module));
        this.configProvider = DoubleCheck.provider(OverlayConfigFactory.create(module));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(OverlayController controller) {
        injectMembers(controller);
    }

    /**
     * Binds the shared presenter, then sets the config and both subjects. A null from either
     * dependency accessor throws NullPointerException with the message shown and leaves the
     * controller with the earlier fields already set.
     */
    private OverlayController injectMembers(OverlayController instance) {
        ControllerBinder.bind(
                instance,
                builderProvider.get());
        OverlayControllerMembersInjector.setConfig(instance, configProvider.get());
        OverlayControllerMembersInjector.setActionSubject(
                instance,
                Preconditions.checkNotNull(
                        dependencies.actionSubject(),
                        "Cannot return null from a non-@Nullable component method"));
        OverlayControllerMembersInjector.setVisibilitySubject(
                instance,
                Preconditions.checkNotNull(
                        dependencies.getTabIndexEvents(),
                        "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

}
