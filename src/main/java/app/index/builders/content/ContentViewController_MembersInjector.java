/*
 * Static setters that write each injected value straight into a ContentViewController field;
 * ContentComponentImpl.injectController calls them one after another. The setters do no checks of
 * their own, so any null check happens before the call, and a later call overwrites the earlier
 * value.
 */
package app.index.builders.content;

import androidx.fragment.app.Fragment;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.foundation.framework.v2.XhsFragment;
import com.lorvodex.matrix.v2.store.entities.StoreBubble;
import com.lorvodex.xhs.index.v2.content.ContentViewController;
import com.lorvodex.xhs.index.v2.content.IndexPagerAdapter;
import com.lorvodex.xhs.index.v2.content.IndexPagerAdapterV2;

import app.storefeed.entities.StoreTopBarState;
import app.messages.AlphaSettings;
import dagger.Lazy;
import dagger.MembersInjector;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public final class ContentViewController_MembersInjector {

  /**
   * Receives the parent's abTestHelper, typed here as AlphaSettings.
   */
  public static void injectContentHelper(ContentViewController instance,
      AlphaSettings contentHelper) {
    instance.contentHelper = contentHelper;
  }

  /**
   * Receives the IndexPagerAdapter built from the shared FragmentManager and fragment list.
   */
  public static void injectAdapter(ContentViewController instance, IndexPagerAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Receives the memoised V2 adapter, which is built on the FragmentManager alone.
   */
  public static void injectAdapterV2(ContentViewController instance,
      IndexPagerAdapterV2 adapterV2) {
    instance.adapterV2 = adapterV2;
  }

  /**
   * Tab fragments arrive as dagger Lazy wrappers, so no fragment exists until the controller calls
   * get on one.
   */
  public static void injectStoreFragment(ContentViewController instance, Lazy<Fragment> storeFragment) {
    instance.storeFragment = storeFragment;
  }

  public static void injectTrendFragment(ContentViewController instance, Lazy<XhsFragment> trendFragment) {
    instance.trendFragment = trendFragment;
  }

  public static void injectHomeFragment(ContentViewController instance, Lazy<Fragment> homeFragment) {
    instance.homeFragment = homeFragment;
  }

  public static void injectMessageFragment(ContentViewController instance, Lazy<Fragment> messageFragment) {
    instance.messageFragment = messageFragment;
  }

  public static void injectProfileFragment(ContentViewController instance, Lazy<Fragment> profileFragment) {
    instance.profileFragment = profileFragment;
  }

  /**
   * Receives the parent's tab-index BehaviorSubject, which replays the latest index to each new
   * subscriber.
   */
  public static void injectShowPageSubject(ContentViewController instance,
      BehaviorSubject<Integer> showPageSubject) {
    instance.showPageSubject = showPageSubject;
  }

  /**
   * A PublishSubject taken from the parent's tab-index events; unlike showPageSubject, it replays
   * nothing.
   */
  public static void injectShowIndexSubject(ContentViewController instance,
      PublishSubject<Integer> showIndexSubject) {
    instance.showIndexSubject = showIndexSubject;
  }

  /**
   * Set to the component's shared StoreTopBarState subject.
   */
  public static void injectUpdateStoreTopUiSubject(ContentViewController instance,
      BehaviorSubject<StoreTopBarState> updateStoreTopUiSubject) {
    instance.updateStoreTopUiSubject = updateStoreTopUiSubject;
  }

  public static void injectStoreBubbleSubject(ContentViewController instance,
      BehaviorSubject<StoreBubble> storeBubbleSubject) {
    instance.storeBubbleSubject = storeBubbleSubject;
  }

  public static void injectActivity(ContentViewController instance,
      XhsActivity activity) {
    instance.activity = activity;
  }

  /**
   * The parent's ContentHost, through which the controller can set the current tab.
   */
  public static void injectListener(ContentViewController instance,
      ContentHost listener) {
    instance.listener = listener;
  }
}
