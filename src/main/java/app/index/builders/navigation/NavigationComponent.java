/*
 * Builds the dependency graph for the navigation drawer by hand. The Builder collects a
 * NavigationModule and a NavigationDependencies, and the constructor wraps the module's presenter
 * factory in a caching provider. inject then fills a NavigationController: it binds the presenter
 * first and then copies the activity and the AlphaSettings object from the dependencies into the
 * controller's fields. Because the provider is wrapped in DoubleCheck, every injection through one
 * component gets the same presenter instance.
 */
package app.index.builders.navigation;

import app.framework.ControllerBinder;
import app.messages.AlphaSettings;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.index.v2.navigation.NavigationController;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class NavigationComponent implements NavigationInjector {
    public final NavigationDependencies dependencies;
    public Provider<NavigationPresenter> presenterProvider;

    public NavigationComponent(NavigationModule navigationModule, NavigationDependencies navigationDependencies) {
        this.dependencies = navigationDependencies;
        initialize(navigationModule, navigationDependencies);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(NavigationController navigationController) {
        injectMembers(navigationController);
    }

    /**
     * DoubleCheck makes the provider lazy and memoizing. The presenter, together with the header
     * setup its constructor does, is built on the first get and reused after that.
     */
    public final void initialize(NavigationModule navigationModule, NavigationDependencies navigationDependencies) {
        this.presenterProvider = DoubleCheck.provider(NavigationPresenterFactory.create(navigationModule));
    }

    /**
     * If the dependencies return a null activity or AB-test helper, injection stops with a
     * NullPointerException, and by then the presenter has already been bound.
     */
    public final NavigationController injectMembers(NavigationController navigationController) {
        ControllerBinder.bindPresenter(navigationController, this.presenterProvider.get());
        XhsActivity activity = this.dependencies.activity();
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        NavigationControllerInjector.injectActivity(navigationController, activity);
        AlphaSettings abTestHelper = this.dependencies.abTestHelper();
        Preconditions.checkNotNull(abTestHelper, "Cannot return null from a non-@Nullable component method");
        NavigationControllerInjector.injectAbTestHelper(navigationController, abTestHelper);
        return navigationController;
    }

    public static final class Builder {
        public NavigationModule navigationModule;
        public NavigationDependencies navigationDependencies;

        public Builder() {
        }

        public Builder navigationModule(NavigationModule navigationModule) {
            Preconditions.checkNotNull(navigationModule);
            this.navigationModule = navigationModule;
            return this;
        }

        public Builder navigationDependencies(NavigationDependencies navigationDependencies) {
            Preconditions.checkNotNull(navigationDependencies);
            this.navigationDependencies = navigationDependencies;
            return this;
        }

        /**
         * Both setters must have been called. If either is missing, checkBuilderRequirement throws
         * IllegalStateException instead of building a half-wired component.
         */
        public NavigationInjector build() {
            Preconditions.checkBuilderRequirement(navigationModule, NavigationModule.class);
            Preconditions.checkBuilderRequirement(navigationDependencies, NavigationDependencies.class);
            return new NavigationComponent(navigationModule, navigationDependencies);
        }
    }
}
