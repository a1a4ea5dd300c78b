/*
 * Dagger component for the about page. It builds four providers from the module, each wrapped in
 * DoubleCheck, so each provider yields one cached instance per component. It uses them to inject
 * AboutController and AboutItemStore. The controller gets its presenter through ControllerBinder
 * and then its activity, adapter and repository, while the store gets its item list.
 */
package about.page;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.framework.ControllerBinder;

import java.util.ArrayList;

import javax.inject.Provider;

public final class DaggerAboutComponent implements AboutBuilder.AboutComponent {
  public final AboutBuilder.AboutModule module;

  public Provider<ArrayList<Object>> itemsProvider;

  public Provider<MultiTypeAdapter> adapterProvider;

  public Provider<XhsActivity> activityProvider;

  public Provider<AboutItemStore> repositoryProvider;

  public DaggerAboutComponent(AboutBuilder.AboutModule module, AboutBuilder.AboutDependency dependency) {
    this.module = module;
    initialize(module, dependency);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final AboutBuilder.AboutModule module, final AboutBuilder.AboutDependency dependency) {
    // The order of these four does not matter, since each factory reads only the module.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(module));
    this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(module));
    this.repositoryProvider = DoubleCheck.provider(AboutRepositoryFactory.create(module));
    this.itemsProvider = DoubleCheck.provider(ItemListFactory.create(module));
  }

  @Override
  public void inject(AboutController controller) {
    injectController(controller);
  }

  @Override
  public void inject(AboutItemStore aboutItemStore) {
    injectAboutItemStore(aboutItemStore);
  }

  public final AboutController injectController(AboutController instance) {
    // The presenter comes straight from the module on each injection, not from a cached provider,
    // unlike the three fields after it.
    ControllerBinder.methodinjection(instance, PresenterFactory.providePresenter(module));
    AboutControllerInjector.injectActivity(instance, activityProvider.get());
    AboutControllerInjector.injectAdapter(instance, adapterProvider.get());
    AboutControllerInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public final AboutItemStore injectAboutItemStore(AboutItemStore instance) {
    AboutItemStoreInjector.injectItems(instance, itemsProvider.get());
    return instance;
  }

  @Override
  public XhsActivity activity() {
    return activityProvider.get();
  }

  public static final class Builder {
    public AboutBuilder.AboutModule module;

    public AboutBuilder.AboutDependency dependency;

    public Builder setModule(AboutBuilder.AboutModule module) {
      // Null is rejected here, at the time of setting, not later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependency(AboutBuilder.AboutDependency dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    /**
     * Both the module and the dependency must have been set; Dagger's checkBuilderRequirement
     * throws otherwise.
     */
    public AboutBuilder.AboutComponent build() {
      Preconditions.checkBuilderRequirement(module, AboutBuilder.AboutModule.class);
      Preconditions.checkBuilderRequirement(dependency, AboutBuilder.AboutDependency.class);
      return new DaggerAboutComponent(module, dependency);
    }
  }
}
