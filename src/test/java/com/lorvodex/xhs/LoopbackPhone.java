/*
 * Gives tests an app that is started against a loopback server, plus helpers that drive
 * Robolectric's main looper and read what the app did. start runs four steps in order. It resets
 * process-wide singletons (newProcess), points the app's settings at a new server (pointAt) and
 * registers the long-link service binder (NetcoreBinding.serve). Only then does it run the
 * application's full start, so the clients that start builds see the server's addresses, and
 * finally it records consent. awaitMain polls a condition between idles of the main looper;
 * nextStarted builds on it, and toastText and toastShown read Robolectric's record of toasts.
 */
package com.lorvodex.xhs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvodex.net.api.XhsApi;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.app.XhsApplication;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextWrapper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.account.AccountManager;
import app.core.boot.privacy.PrivacyUtils;
import app.core.main.storage.KeyValueStore;
import app.setting.SettingsTestEnv;
import app.settings.AppSettings;
import lib.core.share.ui.screen.ScreenStateTracker;
import longlink.LonglinkManager;
import longlink.client.LonglinkClient;
import server.LoopbackServer;

/**
 * The app on the loopback server, as a phone runs it once its user agreed: {@link #start} starts
 * the server on free ports, points the app's own settings at it, records the consent as the
 * splash's "agree" does and runs the app's full start (XhsApplication.initApplication), whose
 * network hook builds and registers the API clients. Tests stop the server in @After.
 * <p>
 * A test that uses it runs under the start's configuration:
 * <pre>
 * &#64;Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
 *         instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
 * </pre>
 * The app's singletons outlive a test in this JVM, so a test closes the pages it opened (pause,
 * stop, destroy) in @After, as leaving the app would.
 */
public final class LoopbackPhone {

    private LoopbackPhone() {
    }

    public static LoopbackServer start() {
        newProcess();
        LoopbackServer server = pointAt(LoopbackServer.start());
        NetcoreBinding.serve();
        Application app = RuntimeEnvironment.getApplication();
        ((XhsApplication) app).initApplication();
        PrivacyUtils.setPrivacyAccepted(app, true);
        // The caller owns the returned server and has to stop it, as the class comment's @After
        // does.
        return server;
    }

    /**
     * What a new process starts with: no API clients registered yet, no long link, no page seen,
     * key-value stores and the account centre's user loaded afresh from this Application's storage,
     * and the utils centre following this process's Application. (The app's singletons outlive a
     * test in this JVM; an earlier test's would talk to its stopped server and follow its gone
     * pages.)
     */
    public static void newProcess() {
        // The field is cleared before setApplication runs, so that call starts from no Application
        // rather than from an earlier test's.
        XYUtilsCenter.application = null;
        XYUtilsCenter.setApplication(RuntimeEnvironment.getApplication());
        // With all three clients null, none left from an earlier test's stopped server can be used
        // until the next start registers new ones.
        XhsApi.setServerClient(null);
        XhsApi.setEdithClient(null);
        XhsApi.setOtherDomainClient(null);
        // Dropping the cached stores makes the app open them again through MMKV, whose shadow
        // reads this Application's preferences.
        KeyValueStore.instances.clear();
        // The field is static, so the owner is null.
        clear(AccountManager.class, null, "user");
        LonglinkManager.deinit();
        clear(LonglinkClient.class, null, "netcoreService"); // the long-link client bound no service yet
        // Companion is an object instance, so it is passed as the owner of its own non-static
        // field.
        clear(ScreenStateTracker.Companion.class, ScreenStateTracker.Companion, "application"); // no page resumed yet
    }

    /**
     * Sets a field declared directly on type to null by reflection; it is static when owner is
     * null. A missing field or refused access becomes IllegalStateException, so the test fails at
     * once instead of running with stale state.
     */
    private static void clear(Class<?> type, Object owner, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Points the app's settings (API hosts, long link, the fixed crash, upload and bug-report
     * hosts) at the server, as the developer screens do.
     */
    public static LoopbackServer pointAt(LoopbackServer server) {
        // Both API bases get the same URL, so the main and the Edith clients reach one server.
        AppSettings.setServerBaseUrl(server.baseUrl());
        AppSettings.setServerBaseUrlEdith(server.baseUrl());
        AppSettings.setLonglinkAddress("127.0.0.1:" + server.longlink().port());
        // Each fixed host name is mapped to the server's base URL, so calls made to these hosts
        // stay on the loopback server.
        for (String host : new String[]{"crash.example", "uploads.example", "qa.app.example", "web-resource-app.example"}) {
            AppSettings.setHostServer(host, server.baseUrl());
        }
        // The same server is returned so that calls can chain, as start and StartTest.setUp do.
        return server;
    }

    /**
     * Runs the main looper until the condition holds (at most 5 s): the API clients answer on
     * their own threads and hand over to the main one. Returns whether it held.
     */
    public static boolean awaitMain(BooleanSupplier condition) {
        // The deadline uses the wall clock: idling the looper does not advance real time, so the 5
        // s limit counts actual waiting.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Queued main-thread tasks run first, so results that worker threads posted land
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            // The check follows each idle, so a condition that already holds returns on the first
            // pass without sleeping.
            if (condition.getAsBoolean()) {
                return true;
            }
            // This test comes after the condition, so one more idle and check happens past the
            // deadline before giving up.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // The short sleep leaves worker threads time to post their results.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // The interrupt flag is restored for the caller, and the wait counts as failed.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The next page the context started, waited for as {@link #awaitMain} does; null if none came. */
    public static Intent nextStarted(Context context) {
        ShadowContextWrapper shadow = Shadow.extract(context);
        // getNextStartedActivity removes the intent it returns, so the one-element array keeps the
        // intent from the poll that saw it.
        Intent[] next = new Intent[1];
        awaitMain(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the app's latest toast (the first text of its own view), or null. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast whose view holds no TextView also gives null.
        return toast == null ? null : firstText(toast.getView());
    }

    /** Whether the app showed a toast with this text since the test began (whatever came after it). */
    public static boolean toastShown(String text) {
        // All toasts shown so far are scanned, so a later toast does not hide an earlier match.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // A toast with no text compares as false here; a null text argument throws
            // NullPointerException.
            if (text.equals(firstText(toast.getView()))) {
                return true;
            }
        }
        return false;
    }

    private static String firstText(View view) {
        // The search order is the one SettingsTestEnv.firstText defines.
        TextView text = SettingsTestEnv.firstText(view);
        return text == null ? null : text.getText().toString();
    }
}
