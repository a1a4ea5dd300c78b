/*
 * Wires the blacklist screen's objects together in the manner of a Dagger component. Each object
 * comes from a factory built from the module, and that factory is wrapped so the object is created
 * once and then reused for the life of this component. Callers get an instance through builder()
 * and must set both module and dependency before build(). Then inject(controller) fills the
 * controller's presenter, activity, adapter and repository, and inject(repository) fills its user
 * services. Because the providers cache, the controller, the activity() accessor and later
 * injections all receive the same instances.
 */
package app.blacklist;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.model.rest.UserServices;

import javax.inject.Provider;

import app.framework.ControllerBinder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class BlacklistComponent implements BlackListBuilder.BlackListComponent {
    public Provider<BlackListPresenter> presenterProvider;
    public Provider<XhsActivity> activityProvider;
    public Provider<MultiTypeAdapter> adapterProvider;
    public Provider<BlackListRepository> repositoryProvider;
    public Provider<UserServices> userServicesProvider;

    public BlacklistComponent(BlackListBuilder.Module module, BlackListBuilder.BlackListDependency dependency) {
        initialize(module, dependency);
    }

    /**
     * Runs once from the constructor. Every provider must be assigned here before any inject or
     * activity() call, or those calls would hit a null field. DoubleCheck.provider makes the first
     * get() build the value, and every later get() returns that same object.
     */
    public final void initialize(BlackListBuilder.Module module, BlackListBuilder.BlackListDependency dependency) {
        presenterProvider = DoubleCheck.provider(PresenterProvider.create(module));
        activityProvider = DoubleCheck.provider(ActivityProvider.create(module));
        adapterProvider = DoubleCheck.provider(AdapterProvider.create(module));
        repositoryProvider = DoubleCheck.provider(RepositoryProvider.create(module));
        userServicesProvider = DoubleCheck.provider(UserServicesProvider.create(module));
    }

    @Override
    public void inject(BlackListController controller) {
        injectBlackListController(controller);
    }

    @Override
    public void inject(BlackListRepository repository) {
        injectBlackListRepository(repository);
    }

    @Override
    public XhsActivity activity() {
        return activityProvider.get();
    }

    /**
     * The presenter goes in through the shared ControllerBinder helper and the other three through
     * the controller's members injector. The same controller is returned so the call can be
     * chained.
     */
    public final BlackListController injectBlackListController(BlackListController controller) {
        ControllerBinder.injectPresenter(controller, presenterProvider.get());
        ControllerMembersInjector.injectActivity(controller, activityProvider.get());
        ControllerMembersInjector.injectAdapter(controller, adapterProvider.get());
        ControllerMembersInjector.injectRepository(controller, repositoryProvider.get());
        return controller;
    }

    public final BlackListRepository injectBlackListRepository(BlackListRepository repository) {
        BlackListRepositoryMembersInjector.injectUserServices(repository, userServicesProvider.get());
        return repository;
    }

    public static final class BlacklistBuilder {
        public BlackListBuilder.BlackListDependency dependency;
        public BlackListBuilder.Module module;

        public BlacklistBuilder() {
        }

        /**
         * Both module and dependency are required. A missing one makes checkBuilderRequirement
         * throw IllegalStateException, so a half-wired component is never created.
         */
        public BlackListBuilder.BlackListComponent build() {
            Preconditions.checkBuilderRequirement(this.module, BlackListBuilder.Module.class);
            Preconditions.checkBuilderRequirement(this.dependency, BlackListBuilder.BlackListDependency.class);
            return new BlacklistComponent(this.module, this.dependency);
        }

        /**
         * Rejects null at once with NullPointerException, so a missing value shows up at this
         * setter rather than later in build().
         */
        public BlacklistBuilder dependency(BlackListBuilder.BlackListDependency dependency) {
            Preconditions.checkNotNull(dependency);
            this.dependency = dependency;
            return this;
        }

        public BlacklistBuilder module(BlackListBuilder.Module module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }
    }

    public static BlacklistBuilder builder() {
        return new BlacklistBuilder();
    }
}
