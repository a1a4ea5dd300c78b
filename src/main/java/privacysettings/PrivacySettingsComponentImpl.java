/*
 * Component for the privacy settings screen. initialize() turns five module methods into memoized
 * providers, which feed both field injection and the accessor methods. inject(controller) fills
 * the controller's presenter, activity, adapter and repository. inject(repository) separately
 * fills the repository's UserServices, and PrivacySettingsRouter's constructor triggers that call.
 * Every provider is cached, so the repository the controller holds is the same object repository()
 * returns, and injecting services into one reaches the other.
 */
package privacysettings;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.model.rest.UserServices;

import javax.inject.Provider;

import app.framework.ControllerBinder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class PrivacySettingsComponentImpl implements PrivacySettingsBuilder.PrivacySettingsComponent {
  /**
   * All five providers are null until initialize() runs. The constructor calls it, so they are
   * ready once construction ends.
   */
  public Provider<PrivacySettingsPresenter> presenterProvider;

  public Provider<XhsActivity> activityProvider;

  public Provider<MultiTypeAdapter> adapterProvider;

  public Provider<PrivacySettingsRepository> repositoryProvider;

  public Provider<UserServices> servicesProvider;

  public PrivacySettingsComponentImpl(
      PrivacySettingsBuilder.PrivacySettingsModule privacySettingsModuleParam,
      PrivacySettingsBuilder.PrivacySettingsDependency privacySettingsDependencyParam) {

    initialize(privacySettingsModuleParam, privacySettingsDependencyParam);
  }

  public static PrivacySettingsComponentBuilder builder() {
    return new PrivacySettingsComponentBuilder();
  }

  @Override
  public PrivacySettingsRepository repository() {
    return repositoryProvider.get();
  }

  public final void initialize(final PrivacySettingsBuilder.PrivacySettingsModule privacySettingsModuleParam,
      final PrivacySettingsBuilder.PrivacySettingsDependency privacySettingsDependencyParam) {
    // DoubleCheck makes each module method run at most once per component, on the first get(), and
    // later calls return that same instance. Without it, the controller and callers of adapter(),
    // activity() or repository() would each receive different objects.
    this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(privacySettingsModuleParam));
    this.activityProvider = DoubleCheck.provider(ActivityProvider.create(privacySettingsModuleParam));
    this.adapterProvider = DoubleCheck.provider(AdapterProvider.create(privacySettingsModuleParam));
    this.repositoryProvider = DoubleCheck.provider(RepositoryProvider.create(privacySettingsModuleParam));
    this.servicesProvider = DoubleCheck.provider(ServicesProvider.create(privacySettingsModuleParam));
  }

  @Override
  public void inject(PrivacySettingsController controller) {
    injectController(controller);
  }

  @Override
  public void inject(PrivacySettingsRepository obj) {
    // Only sets services on the repository; controller injection does not. The repository must go
    // through this call before code relies on its services field.
    injectRepositoryMembers(obj);
  }

  @Override
  public XhsActivity activity() {
    return activityProvider.get();
  }

  public final PrivacySettingsController injectController(PrivacySettingsController instance) {
    // The presenter is set first, then the three fields. If nothing requested these objects
    // earlier, this is where the module's presenter(), activity(), adapter() and
    // createInteractor() first run.
    ControllerBinder.injectPresenter(instance, presenterProvider.get());
    PrivacySettingsControllerMembersInjector.injectActivity(instance, activityProvider.get());
    PrivacySettingsControllerMembersInjector.injectAdapter(instance, adapterProvider.get());
    PrivacySettingsControllerMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public final PrivacySettingsRepository injectRepositoryMembers(PrivacySettingsRepository instance) {
    PrivacyRepositoryMembersInjector.injectServices(instance, servicesProvider.get());
    return instance;
  }

  @Override
  public MultiTypeAdapter adapter() {
    return adapterProvider.get();
  }

  public static final class PrivacySettingsComponentBuilder {
    public PrivacySettingsBuilder.PrivacySettingsModule privacySettingsModule;

    public PrivacySettingsBuilder.PrivacySettingsDependency privacySettingsDependency;

    public PrivacySettingsComponentBuilder() {}

    public PrivacySettingsComponentBuilder setModule(
        PrivacySettingsBuilder.PrivacySettingsModule module) {
      this.privacySettingsModule = Preconditions.checkNotNull(module);
      return this;
    }

    public PrivacySettingsComponentBuilder setDependency(
        PrivacySettingsBuilder.PrivacySettingsDependency dependency) {
      this.privacySettingsDependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException unless both the module and the
     * dependency were set. The setters have already rejected null values with
     * NullPointerException.
     */
    public PrivacySettingsBuilder.PrivacySettingsComponent build() {
      Preconditions.checkBuilderRequirement(privacySettingsModule, PrivacySettingsBuilder.PrivacySettingsModule.class);
      Preconditions.checkBuilderRequirement(privacySettingsDependency, PrivacySettingsBuilder.PrivacySettingsDependency.class);
      return new PrivacySettingsComponentImpl(privacySettingsModule, privacySettingsDependency);
    }
  }
}
