/*
 * Builds the tab bar component from a TabBarBuilder2 and TabBarDependencies, then uses it to fill
 * an IndexTabController. The presenter, route handler and event subject come from the builder
 * through DoubleCheck, so each is created on the first inject and shared by later ones. The
 * activity, settings, helpers, clock and three subjects are read from the dependencies on every
 * inject.
 */
package app.index.tab.controller;

import app.index.DeepLinkMembersInjector;

import app.framework.ControllerBinder;
import app.tabbar.TabBarEvents.TabBarEvent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class TabBarComponentImpl implements TabBarComponent {


    /**
     * Kept for injectMembers, which calls its accessors each time a controller is injected.
     */
    private TabBarDependencies dependencies;
    private javax.inject.Provider<PublishSubject<TabBarEvent>> eventSubjectProvider;
    private javax.inject.Provider<TabRouteHandler> routeHandlerProvider;
    private javax.inject.Provider<TabBarPresenter> presenterProvider;

    public static final class Builder {
        private TabBarDependencies dependencies;
        private TabBarBuilder2 tabBarBuilder;

        /**
         * Both the builder and the dependencies must be set; a missing one makes
         * checkBuilderRequirement throw IllegalStateException naming its class.
         */
        public TabBarComponent build() {
            Preconditions.checkBuilderRequirement(
                    this.tabBarBuilder, TabBarBuilder2.class);
            Preconditions.checkBuilderRequirement(
                    this.dependencies, TabBarDependencies.class);
            return new TabBarComponentImpl(
                    this.tabBarBuilder,
                    this.dependencies);
        }

        public Builder setBuilder(TabBarBuilder2 builder) {
            this.tabBarBuilder = Preconditions.checkNotNull(builder);
            return this;
        }

        public Builder setDependencies(TabBarDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }

    private TabBarComponentImpl(TabBarBuilder2 tabBarBuilder, TabBarDependencies dependencies) {
        this.dependencies = dependencies;
        initialize(tabBarBuilder, dependencies);
    }

    private void initialize(
            final TabBarBuilder2 tabBarBuilder,
            final TabBarDependencies dependencies) {
        // Only wraps the factories; no presenter, handler or subject exists until the first get().
        this.presenterProvider = DoubleCheck.provider(TabBarPresenterFactory.create(tabBarBuilder));
        this.routeHandlerProvider = DoubleCheck.provider(TabRouteHandlerFactory.create(tabBarBuilder));
        this.eventSubjectProvider = DoubleCheck.provider(TabEventSubjectFactory.create(tabBarBuilder));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(IndexTabController controller) {
        injectMembers(controller);
    }

    /**
     * Binds the presenter first, hands over the route handler, then sets the dependency values in
     * the order shown. A null from any dependency accessor throws NullPointerException with the
     * message shown, leaving the fields before it already set.
     */
    private IndexTabController injectMembers(IndexTabController instance) {
        ControllerBinder.bind(
                instance,
                presenterProvider.get());

        // The route handler's own tab index subject is not what becomes showPageSubject; that
        // field gets dependencies.getTabIndexSubject() further down.
        DeepLinkMembersInjector.injectDeepLinkParser(instance, routeHandlerProvider.get());

        TabBarInjector.setActivity(
                instance,
                Preconditions.checkNotNull(
                        dependencies.activity(),
                        "Cannot return null from a non-@Nullable component method"));
        TabBarInjector.setSettings(
                instance,
                Preconditions.checkNotNull(
                        dependencies.settings(),
                        "Cannot return null from a non-@Nullable component method"));
        TabBarInjector.setAbTestHelper(
                instance,
                Preconditions.checkNotNull(
                        dependencies.abTestHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        TabBarInjector.setApiHelper(
                instance,
                Preconditions.checkNotNull(
                        dependencies.apiHelper(),
                        "Cannot return null from a non-@Nullable component method"));
        TabBarInjector.setClock(
                instance,
                Preconditions.checkNotNull(
                        dependencies.clock(),
                        "Cannot return null from a non-@Nullable component method"));
        // actionSubject() is also what OverlayDependencies offers the overlay controller, which
        // hides its overlay on matching actions.
        TabBarInjector.setOverlaySubject(
                instance,
                Preconditions.checkNotNull(
                        dependencies.actionSubject(),
                        "Cannot return null from a non-@Nullable component method"));
        TabBarInjector.setTabIndexSubject(
                instance,
                Preconditions.checkNotNull(
                        dependencies.getTabIndexSubject(),
                        "Cannot return null from a non-@Nullable component method"));
        // getTabIndexEvents() is also the accessor the overlay component uses for its visibility
        // subject.
        TabBarInjector.setTabClickSubject(
                instance,
                Preconditions.checkNotNull(
                        dependencies.getTabIndexEvents(),
                        "Cannot return null from a non-@Nullable component method"));
        // The only subject made by the builder rather than taken from the dependencies, so each
        // component holds its own.
        TabBarInjector.setEventSubject(instance, eventSubjectProvider.get());
        return instance;
    }

}
