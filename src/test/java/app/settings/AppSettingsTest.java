/*
 * Exercises AppSettings, KeyValueStore and PrefsUtils on SharedPreferences under Robolectric.
 * Before each test, the store is pointed at the application context and switched to
 * SharedPreferences, and AppSettings' own store is cleared. The tests then check defaults,
 * read-back after writes, separation between named stores, and fallback after removal. Each test
 * reads values back right after writing them, with no wait in between.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.main.storage.KeyValueStore;
import app.util.PrefsUtils;

/**
 * Settings other parts read and write through AppSettings and the key-value stores: a value reads
 * back after its write, an unwritten one gives its default, and named stores stay apart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Before
    public void sharedPreferencesStore() {
        // What KeyValueStore.init(context, true) sets; its MMKV native library is not loadable on
        // the JVM.
        KeyValueStore.appContext = RuntimeEnvironment.getApplication();
        KeyValueStore.useSharedPreferences = true;
        // AppSettings keeps one store for the JVM; earlier tests wrote to it.
        AppSettings.settings.clear();
    }

    @Test
    public void aWrittenSettingReadsBackAndAnUnwrittenOneGivesItsDefault() {
        // Defaults before any write: the example base URL, dark mode following the system, and -1
        // for the last red-dot request time.
        assertEquals("https://www.app.example", AppSettings.getServerBaseUrl());
        assertTrue(AppSettings.isDarkModeBySystem());
        assertEquals(-1L, AppSettings.getLastRequestFollowRedDotTime());

        AppSettings.setServerBaseUrl("http://127.0.0.1:8080/");
        AppSettings.setDarkModeBySystem(false);
        AppSettings.setLastRequestFollowRedDotTime(1234L);
        // Two increments from a cleared store give 2, so the count starts at 0.
        AppSettings.incrementStartTimeCount();
        AppSettings.incrementStartTimeCount();

        assertEquals("http://127.0.0.1:8080/", AppSettings.getServerBaseUrl());
        assertFalse(AppSettings.isDarkModeBySystem());
        assertEquals(1234L, AppSettings.getLastRequestFollowRedDotTime());
        assertEquals(2, AppSettings.getStartTimeCount());
    }

    @Test
    public void namedStoresKeepTheirOwnValues() {
        // A value in the store named ironFans is not seen by the default store under the same key.
        KeyValueStore.of("ironFans").putBoolean("me", true);
        assertTrue(KeyValueStore.of("ironFans").getBoolean("me", false));
        assertFalse(KeyValueStore.getDefault().getBoolean("me", false));

        KeyValueStore.getDefault().putString("tab", "nearby");
        // After remove, a read falls back to the default passed to it.
        KeyValueStore.getDefault().remove("tab");
        assertEquals("none", KeyValueStore.getDefault().getString("tab", "none"));
    }

    @Test
    public void prefsWrittenInTheBackgroundReadBackAtOnce() {
        PrefsUtils.putString("cache_config_data", "{}");
        PrefsUtils.putInt$default("contacts_friend_counts", 7, true, 4, null);
        // Each read follows its write with no wait, so the value must be visible at once.
        assertEquals("{}", PrefsUtils.getString2("cache_config_data", ""));
        assertEquals(7, PrefsUtils.getInt2("contacts_friend_counts", 0));
        PrefsUtils.remove("contacts_friend_counts");
        // After remove, the int reads as the given default, 0.
        assertEquals(0, PrefsUtils.getInt2("contacts_friend_counts", 0));
    }
}
