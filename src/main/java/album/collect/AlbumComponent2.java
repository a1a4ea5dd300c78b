/*
 * A Dagger component that builds the objects the album board screen needs and hands them out in
 * two ways: by filling an AlbumBoardController's fields, or through accessor methods. The builder
 * checks that a module and a dependency were both supplied, and the constructor then runs
 * initialize. initialize wraps each module factory in DoubleCheck, so every later get returns the
 * same cached object. injectMembers and the accessors read those same providers, so the controller
 * and any caller of events, albumNotesModel or moveEventSubject share one instance of each.
 */
package album.collect;

import obtanor.adapter.BoardItemBinder;
import obtanor.adapter.EmptyNoteBinder;
import album.notes.model.AlbumNotesModel;
import album.movecollect.ObtaNorAdapter.BoardClickInfo;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.framework.ControllerBinder;
import kotlin.Unit;

import javax.inject.Provider;

public final class AlbumComponent2 implements AlbumBuilder.AlbumComponent {
  public Provider<AlbumViewController> albumPresenterProvider;

  public Provider<XhsActivity> activityProvider;

  public Provider<MultiTypeAdapter> adapterProvider;

  public Provider<AlbumNotesModel> detailProvider;

  public Provider<io.reactivex.subjects.PublishSubject<Unit>> subjectProvider;

  public Provider<BoardItemBinder> presenterProvider;

  public Provider<EmptyNoteBinder> injectorProvider;

  public Provider<io.reactivex.subjects.PublishSubject<BoardClickInfo>> eventSubjectProvider;

  public AlbumComponent2(AlbumBuilder.AlbumModule module, AlbumBuilder.AlbumDependency dependency) {
    initialize(module, dependency);
  }

  public static AlbumComponentBuilder builder() {
    return new AlbumComponentBuilder();
  }

  public final void initialize(final AlbumBuilder.AlbumModule module, final AlbumBuilder.AlbumDependency dependency) {
    // DoubleCheck memoizes each factory: the first get calls into the module, and every later get
    // returns that first result.
    this.albumPresenterProvider = DoubleCheck.provider(AlbumPresenterProvider.create(module));
    this.activityProvider = DoubleCheck.provider(XhsActivityProvider.create(module));
    this.adapterProvider = DoubleCheck.provider(MultiTypeAdapterProvider.create(module));
    this.detailProvider = DoubleCheck.provider(ProvideDetailFactory.create(module));
    this.subjectProvider = DoubleCheck.provider(ProvideSubjectFactory.create(module));
    this.presenterProvider = DoubleCheck.provider(AlbumConfigProvider.create(module));
    this.injectorProvider = DoubleCheck.provider(AlbumModelProvider.create(module));
    this.eventSubjectProvider = DoubleCheck.provider(AlbumSubjectProvider.create(module));
  }

  @Override
  public void inject(AlbumBoardController controller) {
    injectMembers(controller);
  }

  @Override
  public void inject3(AlbumNotesModel repository) {
  }

  @Override
  public XhsActivity activity() {
    return activityProvider.get();
  }

  @Override
  public AlbumNotesModel trackerComponent() {
    return detailProvider.get();
  }

  /**
   * Sets the presenter through ControllerBinder and the other seven fields through
   * AlbumControllerInjector, each from its cached provider. Calling it again on the same
   * controller assigns the same objects a second time.
   */
  public final AlbumBoardController injectMembers(AlbumBoardController instance) {
    ControllerBinder.injectPresenter(instance, albumPresenterProvider.get());
    AlbumControllerInjector.injectActivity(instance, activityProvider.get());
    AlbumControllerInjector.injectAdapter(instance, adapterProvider.get());
    AlbumControllerInjector.injectAlbumRepository(instance, detailProvider.get());
    AlbumControllerInjector.injectDetailSubject(instance, subjectProvider.get());
    AlbumControllerInjector.injectPresenterB(instance, presenterProvider.get());
    AlbumControllerInjector.injectEventSubjectA(instance, injectorProvider.get());
    AlbumControllerInjector.injectEventSubjectB(instance, eventSubjectProvider.get());
    return instance;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Unit> events() {
    // The same PublishSubject is stored as the controller's selectSubject, so values pushed
    // through that field reach subscribers of this accessor.
    return subjectProvider.get();
  }

  @Override
  public AlbumNotesModel albumNotesModel() {
    return detailProvider.get();
  }

  @Override
  public io.reactivex.subjects.PublishSubject<BoardClickInfo> moveEventSubject() {
    // The same subject is written into the controller's moveEventSubject field by injectMembers.
    return eventSubjectProvider.get();
  }

  /**
   * Collects the two required inputs; each setter rejects null at once through checkNotNull and
   * returns this for chaining.
   */
  public static final class AlbumComponentBuilder {
    public AlbumBuilder.AlbumModule module;

    public AlbumBuilder.AlbumDependency dependencies;

    public AlbumComponentBuilder() {
    }

    public AlbumComponentBuilder setModule(AlbumBuilder.AlbumModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public AlbumComponentBuilder setDependencies(AlbumBuilder.AlbumDependency dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * Throws IllegalStateException if either setter was never called, before any provider is
     * created.
     */
    public AlbumBuilder.AlbumComponent build() {
      Preconditions.checkBuilderRequirement(module, AlbumBuilder.AlbumModule.class);
      Preconditions.checkBuilderRequirement(dependencies, AlbumBuilder.AlbumDependency.class);
      return new AlbumComponent2(module, dependencies);
    }
  }
}
