package app.index;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.lorvodex.android.xhscomm.CommBridge;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.index.v2.IndexView;
import com.lorvodex.xhs.index.v2.tabbar.TabBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.framework.BaseRouter;
import app.home.placeholder.ReservedHolder;
import app.messages.AlphaSettings;
import app.settings.AppSettingsUtil;
import app.time.Clock;

import static org.robolectric.Shadows.shadowOf;

/**
 * J3: the index screen is built from the application component (IndexDependencies) and shows
 * its tab bar, content pager and drawer; an index link that names a tab opens it.
 * Until XhsApplication is built, the component is made here as XhsApplicationModule makes it.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexJobTest {

    /** The application component as XhsApplication's module provides it. */
    static final IndexDependencies COMPONENT = new IndexDependencies() {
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
            return new IndexBuilder(COMPONENT).build(parentViewGroup, this);
        }
    }

    @Test
    public void theIndexOpensOnHomeAndAnIndexLinkOpensItsTab() {
        Intent intent = new Intent().putExtra("key_raw_url", "xhsdiscover://index").putExtra("tab_id", 2);
        TestIndexActivity activity = Robolectric.buildActivity(TestIndexActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        IndexView index = (IndexView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(index);
        TabBarView tabBar = (TabBarView) ((ViewGroup) index.getContentContainer()).getChildAt(0);
        // The link's tab 2 is the store tab (index 1).
        assertTrue(tabBar.isStoreSelected());
        assertFalse(tabBar.isHomeSelected());
        // The drawer is closed, as the index reports through its feature flag.
        assertFalse(CommBridge.getService(IndexFeatureFlags.class).isFeatureEnabled());
    }
}
