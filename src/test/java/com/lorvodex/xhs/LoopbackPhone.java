package com.lorvodex.xhs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lorvodex.xhs.app.XhsApplication;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.core.boot.privacy.PrivacyUtils;
import app.settings.AppSettings;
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
        LoopbackServer server = pointAt(LoopbackServer.start());
        NetcoreBinding.serve();
        Application app = RuntimeEnvironment.getApplication();
        ((XhsApplication) app).initApplication();
        PrivacyUtils.setPrivacyAccepted(app, true);
        return server;
    }

    /** Points the app's settings (API hosts, long link) at the server, as the developer screens do. */
    public static LoopbackServer pointAt(LoopbackServer server) {
        AppSettings.setServerBaseUrl(server.baseUrl());
        AppSettings.setServerBaseUrlEdith(server.baseUrl());
        AppSettings.setLonglinkAddress("127.0.0.1:" + server.longlink().port());
        return server;
    }

    /**
     * Runs the main looper until the condition holds (at most 5 s): the API clients answer on
     * their own threads and hand over to the main one. Returns whether it held.
     */
    public static boolean awaitMain(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
