/*
 * Checks two of the request parameters that CommonParams builds, under Robolectric with the
 * key-value store set to use shared preferences. The identifier flag is a Function0 taken once
 * from the params map and invoked again after each change, so each assertion sees the device hash
 * and login state at the moment of that call. The timestamp test stores a clock difference and
 * compares the provider's output with the expected server second.
 */
package app.net.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorvodex.utils.XYUtilsCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.account.AccountManager;
import app.core.main.storage.KeyValueStore;
import kotlin.jvm.functions.Function0;
import l.f0.u1.e0.commonparams.TimestampProvider;
import lib.core.account.entities.UserInfo2;

/**
 * The common parameters every API request carries: the identifier flag counts a known device
 * hash (2) and a signed-in user (4), read anew for each request; the timestamp is the server's
 * time, the device clock corrected by the stored difference, in seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonParamsTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        XYUtilsCenter.application = app;
        KeyValueStore.appContext = app;
        KeyValueStore.useSharedPreferences = true;
        // Clearing the cached store instances makes the default store come from the settings
        // assigned just above.
        KeyValueStore.instances.clear();
    }

    @Test
    public void identifierFlagFollowsDeviceHashAndUser() {
        Map<String, Function0<String>> params = CommonParams.INSTANCE.buildCommonParams(RuntimeEnvironment.getApplication()).getParams();
        Function0<String> flag = params.get("identifier_flag");
        CommonParams.deviceHash = null;
        AccountManager.login(new UserInfo2(), "", false);
        // With an empty user and no device hash the flag is 0. A user id adds 4, and a hash then
        // adds 2 for 6, so the flag is a sum of bits.
        assertEquals("0", flag.invoke());

        UserInfo2 user = new UserInfo2();
        user.setUserid("u1");
        AccountManager.login(user, "phone", false);
        assertEquals("4", flag.invoke());
        CommonParams.deviceHash = "hash";
        assertEquals("6", flag.invoke());
        assertEquals("android", params.get("platform").invoke());
    }

    @Test
    public void timestampIsServerTimeInSeconds() {
        KeyValueStore.getDefault().putLong("TIME_DIFF_VALUE", 3_600_000L);
        // A stored difference of 3,600,000 ms is one hour, so the expected value is the current
        // epoch second plus 3600.
        long expected = System.currentTimeMillis() / 1000L + 3600L;
        long sent = Long.parseLong(TimestampProvider.INSTANCE.invoke());
        // One second of slack covers the clock ticking over between computing the expected value
        // and the provider's own read.
        assertTrue(sent + " vs " + expected, Math.abs(sent - expected) <= 1);
    }
}
