/*
 * Dagger component wiring for the index screen. The builder collects an IndexModule and an
 * IndexDependencies, and the constructor wraps each module factory in a DoubleCheck provider so
 * each object is created once per component. The accessors then hand those objects out, while
 * accessors for app-wide objects forward to the dependencies and fail fast on null. inject fills
 * an IndexController with its presenter, a new deep-link parser, the activity and a Unit subject.
 */
package app.index;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.index.v2.IndexPresenter;

import javax.inject.Provider;

import app.time.Clock;
import app.framework.ControllerBinder;
import app.messages.AlphaSettings;
import app.net.service.ReservedHolder;
import app.index.builders.content.ContentHost;
import app.index.builders.overlay.OverlayController;
import app.settings.AppSettingsUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import kotlin.Unit;

public final class DaggerIndexComponent implements IndexComponent {
   public Provider<ContentHost> stateProvider;
   public Provider<XhsActivity> activityProvider;
   public Provider<io.reactivex.subjects.PublishSubject<OverlayController.OverlayAction>> tabEventSubjectProvider;
   public Provider<io.reactivex.subjects.PublishSubject<Integer>> countSubjectProvider;
   public Provider<IndexPresenter> indexPresenterProvider;
   public Provider<io.reactivex.subjects.BehaviorSubject<Integer>> countObservableProvider;
   public Provider<io.reactivex.subjects.PublishSubject<Unit>> unitSubjectProvider;
   /**
    * Source of app-wide objects such as settings, clock and API helper; the component keeps no
    * copy of them, so each accessor call asks it again.
    */
   public final IndexDependencies appComponent;

   public DaggerIndexComponent(IndexModule indexModule, IndexDependencies appComponent) {
      this.appComponent = appComponent;
      this.initProviders(indexModule, appComponent);
   }

   public static IndexComponentBuilder builder() {
      return new IndexComponentBuilder();
   }

   /**
    * DoubleCheck creates each value on the first get and returns that same instance afterwards, so
    * the activity set on the controller and the one returned by activity() are one object. The
    * order of these assignments does not matter, since each factory takes only the module.
    */
   public final void initProviders(IndexModule indexModule, IndexDependencies appComponent) {
      this.indexPresenterProvider = DoubleCheck.provider(IndexModulePresenterFactory.create(indexModule));
      this.activityProvider = DoubleCheck.provider(IndexModuleActivityFactory.create(indexModule));
      this.unitSubjectProvider = DoubleCheck.provider(IndexModulePrivacySubjectFactory.create(indexModule));
      this.stateProvider = DoubleCheck.provider(IndexModuleControllerFactory.create(indexModule));
      this.countObservableProvider = DoubleCheck.provider(IndexModuleBehaviorSubjectFactory.create(indexModule));
      this.tabEventSubjectProvider = DoubleCheck.provider(IndexModuleEventSubjectFactory.create(indexModule));
      this.countSubjectProvider = DoubleCheck.provider(IndexModuleIntSubjectFactory.create(indexModule));
   }

   @Override
   public AlphaSettings abTestHelper() {
      // Throws NullPointerException with this message if the dependency returns null; apiHelper,
      // clock and settings below do the same.
      return Preconditions.checkNotNull(this.appComponent.abTestHelper(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public XhsActivity activity() {
      return this.activityProvider.get();
   }

   @Override
   public ReservedHolder apiHelper() {
      return Preconditions.checkNotNull(this.appComponent.apiHelper(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public Clock clock() {
      return Preconditions.checkNotNull(this.appComponent.clock(), "Cannot return null from a non-@Nullable component method");
   }

   @Override
   public io.reactivex.subjects.PublishSubject<OverlayController.OverlayAction> actionSubject() {
      return this.tabEventSubjectProvider.get();
   }

   /**
    * The two tab-index accessors look alike but differ: this one returns a BehaviorSubject, which
    * replays its latest value to new subscribers, while the next returns a PublishSubject.
    */
   @Override
   public io.reactivex.subjects.BehaviorSubject<Integer> getTabIndexSubject() {
      return this.countObservableProvider.get();
   }

   @Override
   public io.reactivex.subjects.PublishSubject<Integer> getTabIndexEvents() {
      return this.countSubjectProvider.get();
   }

   @Override
   public ContentHost getContentHost() {
      return this.stateProvider.get();
   }

   @Override
   public void inject(IndexController controller) {
      this.injectIndexPresenter(controller);
   }

   @Override
   public AppSettingsUtil settings() {
      return Preconditions.checkNotNull(this.appComponent.settings(), "Cannot return null from a non-@Nullable component method");
   }

   /**
    * Binds the presenter first, then sets the deep-link parser, activity and Unit subject as
    * fields. A fresh DeepLinkHandler2 is made on each injection rather than shared.
    */
   public final IndexController injectIndexPresenter(IndexController controller) {
      ControllerBinder.bind(controller, this.indexPresenterProvider.get());
      DeepLinkMembersInjector.injectDeepLinkParser(controller, new DeepLinkHandler2());
      IndexActivityInjector.injectActivity(controller, this.activityProvider.get());
      IndexActivityInjector.injectPageEvents(controller, this.unitSubjectProvider.get());
      return controller;
   }

   /**
    * Both setters reject null at once; build throws IllegalStateException if either value was
    * never set.
    */
   public static final class IndexComponentBuilder {
      public IndexModule indexModule;
      public IndexDependencies appComponent;

      public IndexComponentBuilder() {
      }

      public IndexComponentBuilder setIndexModule(IndexModule indexModule) {
         Preconditions.checkNotNull(indexModule);
         this.indexModule = indexModule;
         return this;
      }

      public IndexComponentBuilder setAppComponent(IndexDependencies appComponent) {
         Preconditions.checkNotNull(appComponent);
         this.appComponent = appComponent;
         return this;
      }

      public IndexComponent build() {
         Preconditions.checkBuilderRequirement(this.indexModule, IndexModule.class);
         Preconditions.checkBuilderRequirement(this.appComponent, IndexDependencies.class);
         return new DaggerIndexComponent(this.indexModule, this.appComponent);
      }
   }
}
