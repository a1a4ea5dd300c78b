/*
 * Builds the collections screen's object graph from a CollectionsModule. initialize wraps each
 * module-backed provider in DoubleCheck, so every binding is created once per component and shared
 * between the exposed accessors and controller injection. inject binds the presenter through
 * ControllerBinder, then sets the controller's activity, adapter, repo, select subject and target
 * board id. The Builder must have both a module and a dependency before build.
 */
package app.album.collections;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import app.framework.ControllerBinder;
import app.album.collections.notes.CollectionsNoteStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import kotlin.Unit;

public final class DaggerCollectionsComponent implements CollectionsBuilder.CollectionsComponent {
  /**
   * Each provider is assigned once in initialize and returns the same cached instance on every
   * get().
   */
  public Provider<CollectionsPresenter> presenterProvider;

  public Provider<XhsActivity> activityProvider;

  public Provider<MultiTypeAdapter> adapterProvider;

  public Provider<String> boardIdProvider;

  public Provider<CollectionsNoteStore> repoProvider;

  public Provider<io.reactivex.subjects.PublishSubject<Unit>> subjectProvider;

  public DaggerCollectionsComponent(CollectionsBuilder.CollectionsModule collectionsModuleParam,
      CollectionsBuilder.CollectionsDependency collectionsDependencyParam) {
    initialize(collectionsModuleParam, collectionsDependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final CollectionsBuilder.CollectionsModule collectionsModuleParam,
      final CollectionsBuilder.CollectionsDependency collectionsDependencyParam) {
    // Creation order is free here because each factory only calls the module and none reads
    // another provider.
    this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(collectionsModuleParam));
    this.activityProvider = DoubleCheck.provider(ActivityProvider.create(collectionsModuleParam));
    this.adapterProvider = DoubleCheck.provider(AdapterProvider.create(collectionsModuleParam));
    this.repoProvider = DoubleCheck.provider(RepoProvider.create(collectionsModuleParam));
    this.subjectProvider = DoubleCheck.provider(SubjectProvider.create(collectionsModuleParam));
    this.boardIdProvider = DoubleCheck.provider(BoardIdProvider.create(collectionsModuleParam));
  }

  @Override
  public XhsActivity activity() {
    // Returns the same activity instance the controller receives, thanks to the DoubleCheck cache.
    return activityProvider.get();
  }

  @Override
  public CollectionsNoteStore repo() {
    return repoProvider.get();
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Unit> selectSubject() {
    return subjectProvider.get();
  }

  @Override
  public void inject(AlbumCollectionsController controller) {
    injectAlbumCollectionsController(controller);
  }

  public final AlbumCollectionsController injectAlbumCollectionsController(
      AlbumCollectionsController instance) {
    // The presenter is bound first; the remaining steps are plain field assignments through
    // AlbumCollectionsInjector.
    ControllerBinder.bind(instance, presenterProvider.get());
    AlbumCollectionsInjector.injectActivity(instance, activityProvider.get());
    AlbumCollectionsInjector.injectAdapter(instance, adapterProvider.get());
    AlbumCollectionsInjector.injectRepo(instance, repoProvider.get());
    AlbumCollectionsInjector.injectSelectSubject(instance, subjectProvider.get());
    AlbumCollectionsInjector.injectTargetBoardId(instance, boardIdProvider.get());
    return instance;
  }

  /**
   * setModule and setDependency reject null right away, and build throws IllegalStateException if
   * either was never set.
   */
  public static final class Builder {
    public CollectionsBuilder.CollectionsModule module;

    public CollectionsBuilder.CollectionsDependency parentComponent;

    public Builder() {
    }

    public Builder setModule(CollectionsBuilder.CollectionsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependency(CollectionsBuilder.CollectionsDependency component) {
      this.parentComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public CollectionsBuilder.CollectionsComponent build() {
      Preconditions.checkBuilderRequirement(module, CollectionsBuilder.CollectionsModule.class);
      Preconditions.checkBuilderRequirement(parentComponent, CollectionsBuilder.CollectionsDependency.class);
      return new DaggerCollectionsComponent(module, parentComponent);
    }
  }
}
