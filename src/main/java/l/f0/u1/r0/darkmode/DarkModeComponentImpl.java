/*
 * Assembles the dark-mode screen's dependencies and injects them into a DarkModeController.
 * Builder collects a module and a parent dependency, refusing null in each setter and failing
 * build() if either was never set. The constructor then creates a memoizing activity provider
 * once. inject binds a presenter fetched fresh from the module, then stores the cached activity on
 * the controller.
 */
package l.f0.u1.r0.darkmode;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import app.framework.ControllerBinder;

import dagger.internal.Preconditions;

public final class DarkModeComponentImpl implements DarkModeBuilder.DarkModeComponent {
    public final DarkModeBuilder.DarkModeModule module;
    /**
     * Wrapped in DoubleCheck, so the module's activity is fetched once and the same instance goes
     * to every later injection.
     */
    public Provider<XhsActivity> activityProvider;

    public static final class Builder {
        public DarkModeBuilder.DarkModeModule module;
        public DarkModeBuilder.DarkModeDependency parentComponent;

        public Builder() {
        }

        public Builder setModule(DarkModeBuilder.DarkModeModule darkModeModule) {
            this.module = (DarkModeBuilder.DarkModeModule) Preconditions.checkNotNull(darkModeModule);
            return this;
        }

        public Builder setParentComponent(DarkModeBuilder.DarkModeDependency darkModeDependency) {
            this.parentComponent = (DarkModeBuilder.DarkModeDependency) Preconditions.checkNotNull(darkModeDependency);
            return this;
        }

        public DarkModeBuilder.DarkModeComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when its
            // setter was never called.
            Preconditions.checkBuilderRequirement(this.module, DarkModeBuilder.DarkModeModule.class);
            Preconditions.checkBuilderRequirement(this.parentComponent, DarkModeBuilder.DarkModeDependency.class);
            return new DarkModeComponentImpl(this.module, this.parentComponent);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public DarkModeComponentImpl(DarkModeBuilder.DarkModeModule darkModeModule, DarkModeBuilder.DarkModeDependency darkModeDependency) {
        this.module = darkModeModule;
        initialize(darkModeModule, darkModeDependency);
    }

    public final void initialize(DarkModeBuilder.DarkModeModule darkModeModule, DarkModeBuilder.DarkModeDependency darkModeDependency) {
        this.activityProvider = dagger.internal.DoubleCheck.provider(DarkModeActivityProvider.create(darkModeModule));
    }

    @Override
    public void inject(DarkModeController darkModeController) {
        injectDarkModeController(darkModeController);
    }

    public final DarkModeController injectDarkModeController(DarkModeController darkModeController) {
        // The presenter is not cached: each injection calls the module's presenter() again. The
        // result is bound to the controller before the activity field is set.
        ControllerBinder.bind(darkModeController, DarkModePresenterProvider.providePresenter(this.module));
        DarkModeControllerInjector.injectActivity(darkModeController, this.activityProvider.get());
        return darkModeController;
    }
}
