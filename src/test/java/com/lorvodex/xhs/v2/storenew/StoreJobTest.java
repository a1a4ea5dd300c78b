package com.lorvodex.xhs.v2.storenew;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.lorvodex.matrix.v2.store.IndexStoreFragmentV2;

import app.core.main.storage.KeyValueStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        KeyValueStore.useSharedPreferences = true;
    }

    @Test
    public void theStoreScreenHostsTheStorePage() {
        StoreNewActivity activity = Robolectric.buildActivity(StoreNewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        IndexStoreFragmentV2 store = null;
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexStoreFragmentV2) {
                store = (IndexStoreFragmentV2) fragment;
            }
        }
        assertNotNull(store);
        assertNotNull(store.getScreenDependency());
        assertTrue(store.isAdded());
    }
}
