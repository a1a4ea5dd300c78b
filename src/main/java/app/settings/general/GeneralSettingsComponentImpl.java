/*
 * Wires the general settings screen. Builder collects a router and a dependency object, and both
 * are required. build() creates the component, and its constructor sets up a cached activity
 * provider through initialize. inject(CacheCleanPage) then fills the page's presenter from the
 * router and its activity from that cache. A null passed to a setter, or a setter never called
 * before build(), throws before any component exists.
 */
package app.settings.general;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import app.framework.ControllerBinder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class GeneralSettingsComponentImpl implements GeneralSettingsBuilder.GeneralSettingsComponent {
    /**
     * Set in initialize. DoubleCheck caches the first activity, so every later injection gets that
     * same instance.
     */
    public Provider<XhsActivity> activity;
    public final GeneralSettingsBuilder.GeneralSettingsRouter activityProvider;

    public GeneralSettingsComponentImpl(GeneralSettingsBuilder.GeneralSettingsRouter router, GeneralSettingsBuilder.GeneralSettingsDependency dependencies) {
        this.activityProvider = router;
        initialize(router, dependencies);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public GeneralSettingsBuilder.GeneralSettingsDependency dependency;
        public GeneralSettingsBuilder.GeneralSettingsRouter router;

        public Builder() {
        }

        public Builder router(GeneralSettingsBuilder.GeneralSettingsRouter router) {
            Preconditions.checkNotNull(router);
            this.router = router;
            return this;
        }

        public Builder dependencies(GeneralSettingsBuilder.GeneralSettingsDependency dependency) {
            Preconditions.checkNotNull(dependency);
            this.dependency = dependency;
            return this;
        }

        public GeneralSettingsBuilder.GeneralSettingsComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type when
            // router(...) or dependencies(...) was never called.
            Preconditions.checkBuilderRequirement(this.router, GeneralSettingsBuilder.GeneralSettingsRouter.class);
            Preconditions.checkBuilderRequirement(this.dependency, GeneralSettingsBuilder.GeneralSettingsDependency.class);
            return new GeneralSettingsComponentImpl(this.router, this.dependency);
        }
    }

    public final void initialize(GeneralSettingsBuilder.GeneralSettingsRouter router, GeneralSettingsBuilder.GeneralSettingsDependency dependencies) {
        this.activity = DoubleCheck.provider(ActivityProvider.create(router));
    }

    @Override
    public void inject(CacheCleanPage page) {
        injectController(page);
    }

    public final CacheCleanPage injectController(CacheCleanPage instance) {
        // The presenter is not cached: each injection asks the router again through
        // GeneralSettingsPresenterProvider.
        ControllerBinder.injectPresenter(instance, GeneralSettingsPresenterProvider.providePresenter(this.activityProvider));
        ControllerActivityInjector.injectActivity(instance, this.activity.get());
        return instance;
    }
}
