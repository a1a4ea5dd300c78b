/*
 * Builds the settings screen's object graph from one SettingsModule. initialize() wraps seven
 * module-backed factories so each value is created at most once per component and then shared.
 * inject() fills a SettingsController with the presenter, activity, adapter, both subjects and the
 * SettingPresenter, and injectSettingRepository() then gives that SettingPresenter its
 * CommonServices. Because values are shared, clickSubject() and themeChanges() hand out the very
 * subjects the controller holds. The Builder must receive a non-null module and dependency before
 * build().
 */
package app.setting;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.model.rest.CommonServices;

import javax.inject.Provider;

import app.framework.ControllerBinder;
import dagger.internal.Preconditions;

public final class SettingComponentImpl implements SettingsBuilder.SettingsComponent {
    
    public Provider<XhsActivity>                  activityProvider;
    public Provider<MultiTypeAdapter>             adapterProvider;
    public Provider<SettingViewPresenter> presenterProvider;
    public Provider<io.reactivex.subjects.PublishSubject<String>> titleSubjectProvider;
    public Provider<SettingPresenter>              linkerProvider;
    /**
     * Its subject lands in the controller's progressDialogSubject field and is also what
     * themeChanges() returns.
     */
    public Provider<io.reactivex.subjects.PublishSubject<Boolean>> switchSubjectProvider;
    public Provider<CommonServices>               servicesProvider;
    
    public SettingComponentImpl(SettingsBuilder.SettingsModule settingsModule, SettingsBuilder.SettingsDependency settingsDependency) {
        
        initialize(settingsModule, settingsDependency);
    }
    
    public static Builder builder() {
        return new Builder();
    }


    @Override
    public void injectSettingRepository(SettingPresenter settingRepository) {
        injectSettingLinker(settingRepository);
    }
    
    @Override
    public io.reactivex.subjects.PublishSubject<String> clickSubject() {
        return titleSubjectProvider.get();
    }
    
    @SuppressWarnings("unchecked")
    public final void initialize(final SettingsBuilder.SettingsModule settingsModule, final SettingsBuilder.SettingsDependency settingsDependency) {
        
        // DoubleCheck memoizes each factory: the first get() calls the module method and later
        // calls return that result. So the order of these lines does not matter, and no module
        // method runs until something is injected or requested.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(PresenterProvider.create(settingsModule));
        this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityProvider.create(settingsModule));
        this.adapterProvider = dagger.internal.DoubleCheck.provider(AdapterProvider.create(settingsModule));
        this.titleSubjectProvider = dagger.internal.DoubleCheck.provider(StringSubjectProvider.create(settingsModule));
        this.switchSubjectProvider = dagger.internal.DoubleCheck.provider(BoolSubjectProvider.create(settingsModule));
        this.linkerProvider = dagger.internal.DoubleCheck.provider(LinkerProvider.create(settingsModule));
        this.servicesProvider = dagger.internal.DoubleCheck.provider(ServicesProvider.create(settingsModule));
    }


    @Override
    public void inject(SettingsController controller) {
        injectController(controller);
    }
    
    @Override
    public XhsActivity activity() {
        return activityProvider.get();
    }
    
    public final SettingsController injectController(SettingsController instance) {
        // The presenter goes in first through ControllerBinder. The rest are field writes through
        // SettingMembersInjector, each taking the cached instance, so injecting a second
        // controller shares them with the first.
        ControllerBinder.injectPresenter(instance, presenterProvider.get());
        SettingMembersInjector.injectActivity(instance, activityProvider.get());
        SettingMembersInjector.injectAdapter(instance, adapterProvider.get());
        SettingMembersInjector.injectTitleSubject(instance, titleSubjectProvider.get());
        SettingMembersInjector.injectSwitchSubject(instance, switchSubjectProvider.get());
        SettingMembersInjector.injectSettingLinker(instance, linkerProvider.get());
        return instance;
    }
    
    /**
     * Runs only through injectSettingRepository, separately from inject(); SettingRouter's
     * constructor makes that call, so the SettingPresenter gets its services then.
     */
    public final SettingPresenter injectSettingLinker(SettingPresenter instance) {
        SettingPresenterInjector.injectCommonService(instance, servicesProvider.get());
        return instance;
    }
    
    @Override
    public io.reactivex.subjects.PublishSubject<Boolean> themeChanges() {
        return switchSubjectProvider.get();
    }
    
    public static final class Builder {
        public SettingsBuilder.SettingsDependency   dependency;
        public SettingsBuilder.SettingsModule  module;
        
        public Builder() {
        }
        
        public Builder setModule(SettingsBuilder.SettingsModule settingsModule) {
            this.module = Preconditions.checkNotNull(settingsModule);
            return this;
        }
        
        public Builder setDependency(SettingsBuilder.SettingsDependency settingsDependency) {
            this.dependency = Preconditions.checkNotNull(settingsDependency);
            return this;
        }
        
        public SettingsBuilder.SettingsComponent build() {
            // Both checks throw IllegalStateException naming the class that was never set.
            Preconditions.checkBuilderRequirement(module, SettingsBuilder.SettingsModule.class);
            Preconditions.checkBuilderRequirement(dependency, SettingsBuilder.SettingsDependency.class);
            return new SettingComponentImpl(module, dependency);
        }
    }
}
