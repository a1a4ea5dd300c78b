/*
 * Covers the store screen in two unrelated tests. The first builds the store activity with shared
 * preferences standing in for MMKV and looks for the hosted store fragment. The second overrides
 * the class setup with the full application and shadows, starts a phone, and makes the server
 * refuse a preview start. It then checks that the preview page closes with its failure toast. The
 * @Before runs for both tests.
 */
package com.lorvodex.xhs.v2.storenew;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.lorvodex.matrix.v2.store.IndexStoreFragmentV2;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.preview.PreviewActivity;

import app.index.home.PhoneUser;

import app.core.main.storage.KeyValueStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiResponse;

import static org.robolectric.Shadows.shadowOf;

/**
 * J6: the store page opened as its own screen (PageRouter.openStoreNew) hosts the store page
 * fragment, which gets the screen's top bar and bubble subjects.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobTest {

    @Before
    public void sharedPreferencesStore() {
        // What KeyValueStore.init(context, true) sets at start-up (MMKV's native library does not
        // load on the JVM).
        KeyValueStore.appContext = RuntimeEnvironment.getApplication();
        // With this flag set, KeyValueStore reads and writes through shared preferences instead.
        KeyValueStore.useSharedPreferences = true;
    }

    @Test
    public void theStoreScreenHostsTheStorePage() {
        StoreNewActivity activity = Robolectric.buildActivity(StoreNewActivity.class).setup().get();
        // Idled so fragment transactions posted during setup have been committed before the
        // fragment manager is read.
        shadowOf(Looper.getMainLooper()).idle();

        IndexStoreFragmentV2 store = null;
        // Scans all added fragments. If several matched, the last one found would be kept.
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexStoreFragmentV2) {
                store = (IndexStoreFragmentV2) fragment;
            }
        }
        assertNotNull(store);
        assertNotNull(store.getScreenDependency());
        assertTrue(store.isAdded());
    }

    /**
     * This test alone runs under XhsApplication with these shadows; the first test uses the
     * default application.
     */
    @Test
    @Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
            instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
    public void aPreviewStartTheServerRefusesClosesWithItsMessage() {
        PhoneUser phone = PhoneUser.start("me");
        // The finally block stops the phone even when an assertion fails.
        try {
            // Only the next request to this path gets a 403 with an empty JSON body.
            phone.server.answerNext("api/store/tools/preview", ApiResponse.status(403, "{}"));
            // The raw URL asks for a preview start, with the target link URL-encoded inside it.
            PreviewActivity page = phone.open(PreviewActivity.class, new Intent().putExtra("key_raw_url",
                    "xhsdiscover://preview?action=start&timestamp=1&target=xhsdiscover%3A%2F%2Fhome"));
            // awaitMain returns whether the condition became true, so a page that never finishes
            // fails here.
            assertTrue(LoopbackPhone.awaitMain(page::isFinishing));
            assertTrue(LoopbackPhone.toastShown(page.getString(R.string.preview_start_fail)));
        } finally {
            phone.stop();
        }
    }
}
