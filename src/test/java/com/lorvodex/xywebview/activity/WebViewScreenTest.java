/*
 * Opens WebViewActivityV2 through the webview route in the full XhsApplication, with the storage
 * and native loaders shadowed, and calls the page's bridge object from the test as the page's
 * script would. setUp starts the loopback server and adds its host to the trusted-host config.
 * Each test then opens the page, finds the platform WebView in the view tree and calls bridge
 * methods, idling the main looper so their answers reach the page as evaluated script. openPage,
 * innerWebView, idle and trustLoopbackPages are public static, and OpenApiBridgeTest reuses
 * innerWebView. tearDown closes the screen before it stops the server.
 */
package com.lorvodex.xywebview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.v2.setting.SettingActivityV2;
import com.lorvodex.xywebview.bridge.XhsWebViewBridgeV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.config.ConfigStoreProvider;
import app.core.service.ServiceLocator;
import app.webview.WebBridgeHelper;
import hybrid.bridge.api.host.provider.HostProvider;
import server.ApiResponse;
import server.LoopbackServer;

/**
 * J40: a page on a host the config trusts, opened by the webview route from the running
 * app, gets the JS bridge and the app's web user agent; the page's openLink opens the route it
 * names and its getTrackEnv is answered with the tracking environment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class WebViewScreenTest {

    private LoopbackServer server;
    // Null until a test opens a page; tearDown checks for that.
    private ActivityController<WebViewActivityV2> screen;

    @Before
    public void setUp() {
        server = LoopbackPhone.start();
        trustLoopbackPages(server);
    }

    /** The config's trusted web hosts name the loopback server's host, as the developer's config screen sets them. */
    public static void trustLoopbackPages(LoopbackServer server) {
        // as in a new process, the web module's helper is first used after the start registered the host
        WebBridgeHelper.bridge = ServiceLocator.getService(HostProvider.class);
        // The value is a JSON array with one entry, the bare host parsed from the server's base
        // URL, with no scheme, port or path.
        ConfigStoreProvider.getStore().setValue("all_webview_host_white_list",
                "[\"" + Uri.parse(server.baseUrl()).getHost() + "\"]", false);
    }

    @After
    public void tearDown() {
        if (screen != null) {
            // Walks the activity through pause, stop and destroy, so its web view is torn down
            // before the server it loaded from stops.
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void aPageOpenedByTheRouteHasTheBridge() {
        String pageUrl = server.baseUrl() + "page.html";
        screen = openPage(pageUrl);
        WebView page = innerWebView(screen.get());

        // the page loads with the data-free flag under its name, in the app's web user agent
        String loaded = shadowOf(page).getLastLoadedUrl();
        // Checked with startsWith rather than equals, because the screen appends query parameters
        // to the URL it loads.
        assertTrue(loaded, loaded.startsWith(pageUrl));
        assertEquals("false", Uri.parse(loaded).getQueryParameter("isUnicomKing"));
        // Guards against the flag being appended with an empty name, which would show up as
        // &=false.
        assertFalse(loaded, loaded.contains("&=false"));
        assertTrue(page.getSettings().getUserAgentString(), page.getSettings().getUserAgentString().contains(" discover/"));

        // Looked up by the interface name the page's script uses; the cast ties the test to the V2
        // bridge class.
        XhsWebViewBridgeV2 bridge = (XhsWebViewBridgeV2) shadowOf(page).getJavascriptInterface("xhsbridge");
        assertNotNull("the page has no bridge", bridge);

        // The argument is the JSON a page sends. Its callback field names the JS function the
        // answer is wrapped in, so the answer is checked for env( below.
        bridge.getTrackEnv("{\"callback\":\"env\"}");
        // Runs whatever the call posted to the main looper before the evaluated script is read.
        idle(0);
        String answer = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("env(") && answer.contains("\"isTestEnv\""));

        // openLink takes the route to open in its data field. The started activity is read from
        // the screen's shadow, because the screen is what starts it.
        bridge.openLink("{\"data\":\"xhsdiscover://settings\"}");
        idle(0);
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertNotNull("openLink opened nothing", next);
        assertEquals(SettingActivityV2.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPageRequestAnsweredWithNoContentIsReportedAsDone() {
        // Queues a 204 with an empty body only for the next request to api/ping, so the page load
        // itself is answered normally.
        server.answerNext("api/ping", ApiResponse.status(204, ""));
        screen = openPage(server.baseUrl() + "page.html");
        WebView page = innerWebView(screen.get());
        XhsWebViewBridgeV2 bridge = (XhsWebViewBridgeV2) shadowOf(page).getJavascriptInterface("xhsbridge");

        // Unlike the calls above, this one is awaited with LoopbackPhone.awaitMain until script
        // calling done( is evaluated. String.valueOf turns a not-yet-evaluated null into text, so
        // the check does not throw.
        bridge.sendClientRequest("{\"callback\":\"done\",\"data\":{\"url\":\"" + server.baseUrl() + "api/ping\",\"type\":\"POST\"}}");
        assertTrue(LoopbackPhone.awaitMain(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("done(")));
        String answer = shadowOf(page).getLastEvaluatedJavascript();
        // An empty 204 answer must count as success, result 0, and not as a failed request.
        assertTrue(answer, answer.contains("\"result\":0"));
    }

    /** Opens the page by the webview route from the running app; the caller closes the screen. */
    public static ActivityController<WebViewActivityV2> openPage(String url) {
        Application app = RuntimeEnvironment.getApplication();
        // The page URL is appended unencoded after the route prefix, unlike the link parameter of
        // the open web view route in OpenApiBridgeTest.
        Routers.build("xhsdiscover://webview/" + url).open(app);
        // Routing from the application context records the started intent on the application's
        // shadow. The screen is built from that intent, so it sees the same extras the route put
        // in.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivityV2.class.getName(), opened.getComponent().getClassName());
        // setup takes the activity through create, start, post-create, resume and visible; the
        // idle after it runs the loading work that was posted.
        ActivityController<WebViewActivityV2> screen = Robolectric.buildActivity(WebViewActivityV2.class, opened).setup();
        idle(0);
        return screen;
    }

    /** The platform web view inside the screen's web view (the X5 engine wraps one when its core is absent). */
    public static WebView innerWebView(android.app.Activity screen) {
        // Searches depth-first from the decor view and returns the first WebView in child order.
        WebView page = find(screen.getWindow().getDecorView());
        assertNotNull("no web view", page);
        return page;
    }

    private static WebView find(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // When millis is positive it sleeps first, letting work on other threads progress, and then
    // runs everything due on the paused main looper. An interrupt during the sleep is kept as the
    // thread's flag instead of being thrown.
    public static void idle(long millis) {
        if (millis > 0) {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
