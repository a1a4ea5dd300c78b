/*
 * Hand-built Dagger component for the content screen. The Builder requires a ContentModule and an
 * IndexStoreView, and the constructor wraps one factory per module binding in DoubleCheck, so each
 * binding is created on its first get and reused afterwards. inject pushes these bindings, plus
 * null-checked values read from the IndexStoreView, into a ContentViewController, and
 * injectPagerAdapter hands the shared store dependency to an IndexPagerAdapterV2. The module's
 * store dependencies read their subjects back from its controller.
 */
package app.index.builders.content;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.foundation.framework.v2.XhsFragment;
import com.lorvodex.matrix.v2.store.entities.StoreBubble;
import com.lorvodex.xhs.index.v2.content.ContentViewController;
import com.lorvodex.xhs.index.v2.content.IndexPagerAdapter;
import com.lorvodex.xhs.index.v2.content.IndexPagerAdapterV2;

import java.util.ArrayList;

import javax.inject.Provider;

import app.framework.ControllerBinder;
import app.index.DeepLinkMembersInjector;
import app.matrix.store.IndexStoreBuilder;
import app.storefeed.entities.StoreTopBarState;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

public final class ContentComponentImpl implements ContentComponent {
  /**
   * Parent that supplies the activity, AB-test helper, content host and tab signals; each read of
   * it is null-checked before use.
   */
  public final IndexStoreView dependency;

  /**
   * Every provider field is assigned once in initialize and is DoubleCheck-wrapped, so get returns
   * the same instance for the life of this component.
   */
  public Provider<StoreTopBarController> presenterProvider;

  public Provider<IndexRouteHandler> provideRouteHandlerProvider;

  public Provider<FragmentManager> provideFragmentManagerProvider;

  public Provider<ArrayList<Fragment>> provideFragmentListProvider;

  public Provider<IndexPagerAdapterV2> providePagerAdapterProvider;

  public Provider<Fragment> provideStoreFragmentProvider;

  public Provider<XhsFragment> provideTrendFragmentProvider;

  public Provider<Fragment> provideHomeFragmentProvider;

  public Provider<Fragment> provideMessageFragmentProvider;

  public Provider<Fragment> provideProfileFragmentProvider;

  public Provider<BehaviorSubject<StoreTopBarState>> provideTopBarSubjectProvider;

  public Provider<BehaviorSubject<StoreBubble>> provideBubbleSubjectProvider;

  public Provider<PublishSubject<Unit>> providePublishSubjectProvider;

  public Provider<IndexStoreBuilder.StoreDependency> provideStoreDependencyProvider;

  public ContentComponentImpl(ContentModule contentModuleParam,
      IndexStoreView dependencyParam) {
    this.dependency = dependencyParam;
    // initialize must finish before any inject call, because every provider field is null until it
    // runs.
    initialize(contentModuleParam, dependencyParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ContentViewController controller) {
    injectController(controller);
  }

  @Override
  public BehaviorSubject<Integer> tabChangeSignal() {
    // Forwards the parent's tab-index subject; injectController passes this same object to the
    // controller as showPageSubject.
    BehaviorSubject<Integer> proxyResult = dependency.getTabIndexSubject();
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void injectPagerAdapter(IndexPagerAdapterV2 adapter) {
    injectPagerAdapterMembers(adapter);
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final ContentModule contentModuleParam,
      final IndexStoreView dependencyParam) {
    // DoubleCheck memoises each factory, so the presenter, route handler, adapters, fragments and
    // subjects are each built at most once per component, on the first get.
    this.presenterProvider = DoubleCheck.provider(ContentPresenterProvider.create(contentModuleParam));
    this.provideRouteHandlerProvider = DoubleCheck.provider(ContentBuilderProvider.create(contentModuleParam));
    this.provideFragmentManagerProvider = DoubleCheck.provider(FragmentManagerProvider.create(contentModuleParam));
    this.provideFragmentListProvider = DoubleCheck.provider(FragmentListProvider.create(contentModuleParam));
    this.providePagerAdapterProvider = DoubleCheck.provider(PagerAdapterProvider.create(contentModuleParam));
    this.provideStoreFragmentProvider = DoubleCheck.provider(StoreFragmentProvider.create(contentModuleParam));
    this.provideTrendFragmentProvider = DoubleCheck.provider(XhsFragmentProvider.create(contentModuleParam));
    this.provideHomeFragmentProvider = DoubleCheck.provider(HomeFragmentProvider.create(contentModuleParam));
    this.provideMessageFragmentProvider = DoubleCheck.provider(MessageFragmentProvider.create(contentModuleParam));
    this.provideProfileFragmentProvider = DoubleCheck.provider(FragmentProvider.create(contentModuleParam));
    this.provideTopBarSubjectProvider = DoubleCheck.provider(SubjectProvider.create(contentModuleParam));
    this.provideBubbleSubjectProvider = DoubleCheck.provider(BubbleSubjectProvider.create(contentModuleParam));
    // the note subject provider is created but its result is not kept
    DoubleCheck.provider(NoteSubjectProvider.create(contentModuleParam));
    this.providePublishSubjectProvider = DoubleCheck.provider(PublishSubjectProvider.create(contentModuleParam));
    this.provideStoreDependencyProvider = DoubleCheck.provider(StoreDependencyProvider.create(contentModuleParam));
  }

  @Override
  public XhsActivity activity() {
    XhsActivity proxyResult = dependency.activity();
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Same lookup as activity(); injectController uses it so the controller gets the parent's
   * activity after the same null check.
   */
  public XhsActivity provideActivity() {
    XhsActivity proxyResult = dependency.activity();
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable component method");
  }

  public final ContentViewController injectController(ContentViewController instance) {
    // Each provider is read at this point except the tab fragments, which are passed as Lazy
    // wrappers and built only when the controller first asks for them.
    ControllerBinder.injectPresenter(instance, presenterProvider.get());
    DeepLinkMembersInjector.injectDeepLinkParser(instance, provideRouteHandlerProvider.get());
    ContentViewController_MembersInjector.injectActivity(instance, provideActivity());
    ContentViewController_MembersInjector.injectContentHelper(instance,
        Preconditions.checkNotNull(dependency.abTestHelper(), "Cannot return null from a non-@Nullable component method"));
    // The V1 adapter is not memoised: createPagerAdapter builds a new IndexPagerAdapter on each
    // injection, though its FragmentManager and list come from the shared providers.
    ContentViewController_MembersInjector.injectAdapter(instance, createPagerAdapter());
    ContentViewController_MembersInjector.injectAdapterV2(instance, providePagerAdapterProvider.get());
    // DoubleCheck.lazy defers creation until Lazy.get, and because the provider is already
    // memoised, every Lazy for one tab resolves to the same fragment.
    ContentViewController_MembersInjector.injectStoreFragment(instance, DoubleCheck.lazy(provideStoreFragmentProvider));
    ContentViewController_MembersInjector.injectTrendFragment(instance, DoubleCheck.lazy(provideTrendFragmentProvider));
    ContentViewController_MembersInjector.injectHomeFragment(instance, DoubleCheck.lazy(provideHomeFragmentProvider));
    ContentViewController_MembersInjector.injectMessageFragment(instance, DoubleCheck.lazy(provideMessageFragmentProvider));
    ContentViewController_MembersInjector.injectProfileFragment(instance, DoubleCheck.lazy(provideProfileFragmentProvider));
    ContentViewController_MembersInjector.injectListener(instance,
        Preconditions.checkNotNull(dependency.getContentHost(), "Cannot return null from a non-@Nullable component method"));
    // showPageSubject is the parent's tab-index BehaviorSubject, while showIndexSubject is the
    // PublishSubject from getTabIndexEvents.
    ContentViewController_MembersInjector.injectShowPageSubject(instance, tabChangeSignal());
    ContentViewController_MembersInjector.injectShowIndexSubject(instance,
        Preconditions.checkNotNull(dependency.getTabIndexEvents(), "Cannot return null from a non-@Nullable component method"));
    // getNoteSubject returns the shared StoreTopBarState subject, which the controller stores as
    // updateStoreTopUiSubject.
    ContentViewController_MembersInjector.injectUpdateStoreTopUiSubject(instance, getNoteSubject());
    ContentViewController_MembersInjector.injectStoreBubbleSubject(instance, getBubbleSubject());
    return instance;
  }

  public final IndexPagerAdapterV2 injectPagerAdapterMembers(
      IndexPagerAdapterV2 instance) {
    // Uses the memoised store dependency, so every adapter injected by this component gets one
    // shared StoreDependency.
    IndexPagerAdapterV2_MembersInjector.injectStoreComponent(instance, provideStoreDependencyProvider.get());
    return instance;
  }

  /**
   * Returns the same trend fragment that the controller's Lazy resolves to, because both read the
   * one memoised provider.
   */
  public XhsFragment provideTrendFragment() {
    return provideTrendFragmentProvider.get();
  }

  public final IndexPagerAdapter createPagerAdapter() {
    // The module's list starts empty, and because the list provider is memoised, every adapter
    // built here receives the same list instance.
    return new IndexPagerAdapter(provideFragmentManagerProvider.get(), provideFragmentListProvider.get());
  }

  public BehaviorSubject<StoreTopBarState> getNoteSubject() {
    return provideTopBarSubjectProvider.get();
  }

  public BehaviorSubject<StoreBubble> getBubbleSubject() {
    return provideBubbleSubjectProvider.get();
  }

  /**
   * Exposes the component's single memoised PublishSubject to callers of this class.
   */
  public PublishSubject<Unit> getPublishSubject() {
    return providePublishSubjectProvider.get();
  }

  /**
   * Collects the two required inputs; each setter rejects null at once, and build fails if either
   * one was never set.
   */
  public static final class Builder {
    public IndexStoreView parentDependency;

    public ContentModule contentModule;

    public Builder() {
    }

    public Builder setDependency(IndexStoreView dependency) {
      this.parentDependency = Preconditions.checkNotNull(dependency);
      return this;
    }

    public Builder setModule(ContentModule module) {
      this.contentModule = Preconditions.checkNotNull(module);
      return this;
    }

    public ContentComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class; for
      // example, calling build without setModule fails on ContentModule before the dependency is
      // checked.
      Preconditions.checkBuilderRequirement(contentModule, ContentModule.class);
      Preconditions.checkBuilderRequirement(parentDependency, IndexStoreView.class);
      return new ContentComponentImpl(contentModule, parentDependency);
    }
  }
}
