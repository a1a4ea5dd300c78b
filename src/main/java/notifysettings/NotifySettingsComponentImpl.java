/*
 * Builds the notification settings object graph from a NotifySettingsModule and a dependency
 * object, and Builder requires both. The constructor stores the module, then initialize wraps five
 * module-backed providers in DoubleCheck, so each value is fetched once and then shared. The
 * accessor methods and both inject overloads read from those caches. So the activity, adapter,
 * repository and progress subject given to the controller are the same objects other callers get.
 * The presenter is the exception: it is fetched from the module again on each controller
 * injection.
 */
package notifysettings;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.model.rest.UserServices;

import javax.inject.Provider;

import app.framework.ControllerBinder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class NotifySettingsComponentImpl implements NotifySettingsBuilder.NotifySettingsComponent {
    public Provider<XhsActivity> activityProvider;
    public Provider<MultiTypeAdapter> adapterProvider;
    /**
     * Kept so the presenter lookup in injectController can reach the module directly, outside the
     * cached providers.
     */
    public final NotifySettingsBuilder.NotifySettingsModule dependencies;
    public Provider<io.reactivex.subjects.PublishSubject<Boolean>> progressSubjectProvider;
    public Provider<NotifySettingsRepository> repositoryProvider;
    public Provider<UserServices> userServicesProvider;

    public NotifySettingsComponentImpl(NotifySettingsBuilder.NotifySettingsModule module, NotifySettingsBuilder.NotifySettingsDependency dependency) {
        this.dependencies = module;
        initialize(module, dependency);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public NotifySettingsBuilder.NotifySettingsDependency dependency;
        public NotifySettingsBuilder.NotifySettingsModule module;

        public Builder() {
        }

        public Builder module(NotifySettingsBuilder.NotifySettingsModule module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public Builder dependencies(NotifySettingsBuilder.NotifySettingsDependency dependency) {
            Preconditions.checkNotNull(dependency);
            this.dependency = dependency;
            return this;
        }

        public NotifySettingsBuilder.NotifySettingsComponent build() {
            Preconditions.checkBuilderRequirement(this.module, NotifySettingsBuilder.NotifySettingsModule.class);
            Preconditions.checkBuilderRequirement(this.dependency, NotifySettingsBuilder.NotifySettingsDependency.class);
            return new NotifySettingsComponentImpl(this.module, this.dependency);
        }
    }

    /**
     * Runs from the constructor, so every provider is ready before build() returns. Each
     * DoubleCheck caches its first result, so two calls to activity() both return the object the
     * module gave the first time.
     */
    public final void initialize(NotifySettingsBuilder.NotifySettingsModule module, NotifySettingsBuilder.NotifySettingsDependency dependency) {
        this.activityProvider = DoubleCheck.provider(ActivityProvider.create(module));
        this.adapterProvider = DoubleCheck.provider(AdapterProvider.create(module));
        this.repositoryProvider = DoubleCheck.provider(NotifyRepositoryProvider.create(module));
        this.progressSubjectProvider = DoubleCheck.provider(ProgressSubjectProvider.create(module));
        this.userServicesProvider = DoubleCheck.provider(UserServicesProvider.create(module));
    }

    @Override
    public MultiTypeAdapter adapter() {
        return this.adapterProvider.get();
    }

    @Override
    public void inject(NotifySettingsRepository instance) {
        injectRepository(instance);
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Boolean> switchStream() {
        // This is the same PublishSubject the controller subscribes to in onAttach. Values pushed
        // here after that point reach ProgressAction and show or hide the loading view.
        return this.progressSubjectProvider.get();
    }

    @Override
    public XhsActivity activity() {
        return this.activityProvider.get();
    }

    @Override
    public NotifySettingsRepository notifySettingsRepository() {
        return this.repositoryProvider.get();
    }

    public final NotifySettingsRepository injectRepository(NotifySettingsRepository instance) {
        // Sets the repository's UserServices from the cached provider. The repository passed in is
        // updated in place and returned.
        NotifySettingsMembersInjector.injectUserServices(instance, this.userServicesProvider.get());
        return instance;
    }

    @Override
    public void inject(NotifySettingsController instance) {
        injectController(instance);
    }

    public final NotifySettingsController injectController(NotifySettingsController instance) {
        // The presenter is set first, then the four cached fields. onAttach reads all four fields
        // and throws if any is still null.
        ControllerBinder.injectPresenter(instance, NotifyPresenterProvider.providePresenter(this.dependencies));
        NotifySettingsInjector.setActivity(instance, this.activityProvider.get());
        NotifySettingsInjector.setAdapter(instance, this.adapterProvider.get());
        NotifySettingsInjector.setNotifySettingsRepository(instance, this.repositoryProvider.get());
        NotifySettingsInjector.setProgressSubject(instance, this.progressSubjectProvider.get());
        return instance;
    }
}
