/*
 * Builds the index screen in a test activity from a hand-made IndexDependencies component. It
 * opens the screen with home links carried in the key_raw_url extra and checks the selected tab,
 * the drawer flag and the home container's feed pager. Before each test, the start-up state the
 * index needs is set up: the key-value store on shared preferences, the post module registered,
 * and Fresco initialised.
 */
package app.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorvodex.android.xhscomm.CommBridge;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.index.v2.IndexView;
import com.lorvodex.xhs.index.v2.tabbar.TabBarView;
import com.lorvodex.xhs.indexnew.IndexHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.main.storage.KeyValueStore;
import app.discover.launch.CapaEntry;
import app.module.ModuleLoader;
import app.framework.BaseRouter;
import app.net.service.ReservedHolder;
import app.messages.AlphaSettings;
import app.settings.AppSettingsUtil;
import app.time.Clock;

import static org.robolectric.Shadows.shadowOf;

/**
 * J3: the index screen is built from the application component (IndexDependencies) and shows
 * its tab bar, content pager and drawer; a home link that names the store tab opens it (J3), one
 * that names a feed opens it in the home container (J4).
 * Until XhsApplication is built, the component is made here as XhsApplicationModule makes it.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexJobTest {

    /** The application component as XhsApplication's module provides it. */
    static final IndexDependencies COMPONENT = new IndexDependencies() {
        // Each call to this anonymous component returns a new helper object, except the A/B
        // helper, which is always the shared INSTANCE.
        @Override
        public AlphaSettings abTestHelper() {
            return AlphaSettings.INSTANCE;
        }

        @Override
        public ReservedHolder apiHelper() {
            return new ReservedHolder();
        }

        @Override
        public Clock clock() {
            return new Clock();
        }

        @Override
        public AppSettingsUtil settings() {
            return new AppSettingsUtil();
        }
    };

    /** IndexActivityV2 with the component above instead of XhsApplication's. */
    public static final class TestIndexActivity extends XhsActivity {
        @Override
        public BaseRouter<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
            // The activity's root router comes from IndexBuilder built on COMPONENT and attached
            // to the given parent view group.
            return new IndexBuilder(COMPONENT).build(parentViewGroup, this);
        }
    }

    @Before
    public void sharedPreferencesStore() {
        // What KeyValueStore.init(context, true) sets at start-up (MMKV's native library does not
        // load on the JVM).
        KeyValueStore.appContext = RuntimeEnvironment.getApplication();
        // Setting the application context and the shared-preferences flag directly replaces the
        // init call the comment above names.
        KeyValueStore.useSharedPreferences = true;
        // The post module, as CapaApplicationProxy registers it at start-up.
        ModuleLoader.register(RuntimeEnvironment.getApplication(), new CapaEntry(true));
        // Image views (Fresco's) work, as after CommonApplication's start-up hook.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void theIndexOpensAndAHomeLinkOpensTheStoreTab() {
        // The router opens xhsdiscover://home/** links on the index with the link as key_raw_url.
        Intent intent = new Intent().putExtra("key_raw_url", "xhsdiscover://home/store");
        // setup() takes the activity through create, start and resume. Idling the main looper
        // afterwards runs the work those steps posted, before the view tree is inspected.
        TestIndexActivity activity = Robolectric.buildActivity(TestIndexActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        IndexView index = (IndexView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(index);
        // The tab bar is expected to be the first child of the index's content container, as the
        // IndexView is the first child of the activity's content frame.
        TabBarView tabBar = (TabBarView) ((ViewGroup) index.getContentContainer()).getChildAt(0);
        // A home link to the store opens the store tab.
        assertTrue(tabBar.isStoreSelected());
        assertFalse(tabBar.isHomeSelected());
        // The drawer is closed, as the index reports through its feature flag.
        assertFalse(CommBridge.getService(IndexFeatureFlags.class).isFeatureEnabled());
    }

    @Test
    public void aHomeLinkOpensItsFeedInTheHomeContainer() throws InterruptedException {
        Intent intent = new Intent().putExtra("key_raw_url", "xhsdiscover://home/follow");
        TestIndexActivity activity = Robolectric.buildActivity(TestIndexActivity.class, intent).setup().get();
        // The link's tab reaches the home container through a background timer.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        IndexHomeFragment home = null;
        // If several home fragments are present, the last one in the manager's list is kept.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexHomeFragment) {
                home = (IndexHomeFragment) fragment;
            }
        }
        assertNotNull(home);
        ViewPager pager = home.getView().findViewById(R.id.homeViewPager);
        // Follow, explore and nearby; the follow link opens the follow feed.
        assertEquals(3, pager.getAdapter().getCount());
        // The pager holds follow, explore and nearby in that order, so the follow link must leave
        // page 0 selected.
        assertEquals(0, pager.getCurrentItem());
    }
}
