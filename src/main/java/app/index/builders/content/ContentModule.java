/*
 * Supplies the content screen's objects to the component's factories: route handler, fragment
 * manager and adapters, one fragment per tab, Rx subjects and the top-bar presenter. The fragment
 * manager and the V2 adapter both read the support FragmentManager of the parent's activity, so
 * that activity must be a FragmentActivity. The two StoreDependency implementations read their
 * subjects and activity from the controller on each call, rather than capturing values when they
 * are built.
 */
package app.index.builders.content;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.foundation.framework.v2.XhsFragment;
import com.lorvodex.im.v2.message.MessagePageFragment;
import com.lorvodex.matrix.v2.profile.newpage.ProfilePageFragment;
import com.lorvodex.matrix.v2.store.IndexStoreFragmentV2;
import com.lorvodex.matrix.v2.store.entities.StoreBubble;
import com.lorvodex.matrix.v2.trend.fragment.TrendFragment;
import com.lorvodex.xhs.index.v2.content.ContentView;
import com.lorvodex.xhs.index.v2.content.ContentViewController;
import com.lorvodex.xhs.index.v2.content.IndexPagerAdapterV2;
import com.lorvodex.xhs.indexnew.IndexHomeFragment;

import java.util.ArrayList;

import lib.core.account.entities.UserInfo2;
import app.core.account.manager.AccountManager2;
import app.framework.arch.BaseModule;
import app.matrix.profile.page.source.PageSource;
import app.matrix.store.IndexStoreBuilder;
import app.storefeed.entities.StoreTopBarState;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ContentModule extends BaseModule<ContentView, ContentViewController> {
  /**
   * Parent whose activity backs the fragment manager and the V2 adapter.
   */
  public final IndexStoreView dependency;

  public ContentModule(ContentView view, ContentViewController controller,
      IndexStoreView dependency) {
    super(view, controller);
    this.dependency = dependency;
  }

  public final IndexRouteHandler provideRouteHandler() {
    // Returns a new handler on each call; the component keeps a single one by memoising the
    // factory.
    return new IndexRouteHandler();
  }

  public final FragmentManager provideFragmentManager() {
    // The cast throws ClassCastException if the parent's activity is not a FragmentActivity.
    FragmentManager supportFragmentManager = ((FragmentActivity)this.dependency.activity()).getSupportFragmentManager();
    // Kotlin null check: throws IllegalStateException naming this expression if the support
    // FragmentManager is null.
    Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "dependency.activity().supportFragmentManager");
    return supportFragmentManager;
  }

  public final ArrayList<Fragment> provideFragmentList() {
    // Starts empty and nothing here adds to it; the component shares one list per instance.
    return new ArrayList<>();
  }

  public final IndexPagerAdapterV2 providePagerAdapter() {
    FragmentManager supportFragmentManager = ((FragmentActivity)this.dependency.activity()).getSupportFragmentManager();
    Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "dependency.activity().supportFragmentManager");
    // Repeats the FragmentManager lookup from provideFragmentManager instead of calling that
    // method, with the same cast and null check.
    return new IndexPagerAdapterV2(supportFragmentManager);
  }

  public final Fragment provideStoreFragment() {
    IndexStoreFragmentV2 store = new IndexStoreFragmentV2();

    // The store fragment's dependency forwards to the controller, so the fragment and the
    // controller share whatever subjects the controller holds.
    store.setDependency(new IndexStoreBuilder.StoreDependency() {
      public PublishSubject<Unit> getPublishSubject() {
        // Takes the publish subject from the interface's default implementation, not from the
        // component's PublishSubject binding.
        return IndexStoreBuilder.StoreDependency.DefaultImpls.getPublishSubject(this);
      }

      public BehaviorSubject<StoreTopBarState> getNoteSubject() {
        return ContentModule.this.getController().getUpdateStoreTopUiSubject();
      }

      public BehaviorSubject<StoreBubble> getBubbleSubject() {
        return ContentModule.this.getController().getStoreBubbleSubject();
      }

      public XhsActivity activity() {
        return ContentModule.this.getController().getActivity();
      }
    });
    return (Fragment)store;
  }

  public final XhsFragment provideTrendFragment() {
    TrendFragment trendFragment = TrendFragment.Companion.newInstance();
    return (XhsFragment)trendFragment;
  }

  public final Fragment provideHomeFragment() {
    return (Fragment)(new IndexHomeFragment());
  }

  public final Fragment provideMessageFragment() {
    return (Fragment)(new MessagePageFragment());
  }

  public final Fragment provideProfileFragment() {
    ProfilePageFragment.Companion companion = ProfilePageFragment.Companion;
    // Casts whatever AccountManager2 holds to UserInfo2 and opens the profile for that user id,
    // with MAIN_TAB as source and all three optional strings null.
    UserInfo2 userInfo = (UserInfo2) AccountManager2.getUserInfo();
    return companion.newInstance(userInfo.getUserid(), PageSource.MAIN_TAB, (String)null, (String)null, (String)null);
  }

  public final BehaviorSubject<StoreTopBarState> provideTopBarSubject() {
    // The subject has no initial value, so subscribers get nothing until the first onNext and then
    // receive the latest value when they subscribe.
    BehaviorSubject<StoreTopBarState> subject = BehaviorSubject.create();
    Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create()");
    return subject;
  }

  public final BehaviorSubject<StoreBubble> provideBubbleSubject() {
    BehaviorSubject<StoreBubble> subject = BehaviorSubject.create();
    Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create()");
    return subject;
  }

  public final BehaviorSubject<Unit> provideNoteSubject() {
    // A BehaviorSubject of Unit, separate from the StoreTopBarState subject that the component
    // serves from getNoteSubject.
    BehaviorSubject<Unit> subject = BehaviorSubject.create();
    Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create<Unit>()");
    return subject;
  }

  public final PublishSubject<Unit> providePublishSubject() {
    // A PublishSubject keeps no value, so only subscribers present at the time see each emission.
    PublishSubject<Unit> subject = PublishSubject.create();
    Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<Unit>()");
    return subject;
  }

  public final StoreTopBarController presenter() {
    // Wraps the module's view; the component's memoised provider keeps one presenter.
    return new StoreTopBarController((ContentView)this.getView());
  }

  public final IndexStoreBuilder.StoreDependency provideStoreDependency() {
    // Uses the same forwarding as the store fragment's dependency but is a separate instance,
    // given to IndexPagerAdapterV2 through the component.
    return (IndexStoreBuilder.StoreDependency)(new IndexStoreBuilder.StoreDependency() {
      public PublishSubject<Unit> getPublishSubject() {
        return IndexStoreBuilder.StoreDependency.DefaultImpls.getPublishSubject(this);
      }

      public BehaviorSubject<StoreTopBarState> getNoteSubject() {
        return ContentModule.this.getController().getUpdateStoreTopUiSubject();
      }

      public BehaviorSubject<StoreBubble> getBubbleSubject() {
        return ContentModule.this.getController().getStoreBubbleSubject();
      }

      public XhsActivity activity() {
        return ContentModule.this.getController().getActivity();
      }
    });
  }
}
