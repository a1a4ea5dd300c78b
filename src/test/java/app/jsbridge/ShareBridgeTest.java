/*
 * Drives the JavaScript bridge object that the web view screen registers under the name xhsbridge,
 * on a page served by the loopback server, and reads each answer from the last script the app
 * evaluated in that page. setUp starts the server, marks its pages as trusted, opens share.html
 * and takes the bridge from the Robolectric shadow of the inner WebView. tearDown takes the
 * activity through pause, stop and destroy before stopping the server. Tests call bridge methods
 * directly with the JSON strings a page would pass, idle the main looper where the app posts work
 * to it, and check the callback script and any Intent that was started.
 */
package app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import android.webkit.WebView;

import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xywebview.activity.WebViewActivityV2;
import com.lorvodex.xywebview.activity.WebViewScreenTest;
import com.lorvodex.xywebview.bridge.XhsWebViewBridgeV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.sharesdk.share.ShareDispatcher;
import server.LoopbackServer;

/**
 * J40/J45, sharing from a web page: the xhsbridge (XhsWebViewBridgeV2) of a page opened by the
 * webview route takes the page's share data, answers the page, and shares the link when the page
 * asks; a mini program or a WeChat login with no WeChat answers -1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class ShareBridgeTest {
    private Activity activity;
    private XhsWebViewBridgeV2 bridge;
    private WebView page;
    private LoopbackServer server;
    private ActivityController<WebViewActivityV2> screen;

    @Before
    public void setUp() {
        // The server starts first because the URL of the page opened below is built from its
        // baseUrl.
        server = LoopbackPhone.start();
        WebViewScreenTest.trustLoopbackPages(server);
        screen = WebViewScreenTest.openPage(server.baseUrl() + "share.html");
        activity = screen.get();
        page = WebViewScreenTest.innerWebView(screen.get());
        // The cast expects the interface registered as xhsbridge to be an XhsWebViewBridgeV2. If
        // no interface were registered this would be null, and the first bridge call in a test
        // would fail.
        bridge = (XhsWebViewBridgeV2) Shadows.shadowOf(page).getJavascriptInterface("xhsbridge");
    }

    @After
    public void tearDown() {
        // The full teardown leaves each test with a fresh screen and bridge, so callbacks and
        // started Intents from one test never show up in the next.
        screen.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void pageSetsItsShareDataAndSharesTheLink() {
        // The callback field names the page function the app calls with its answer. Here answer()
        // must find cb called with result 0 once the share data is accepted.
        bridge.setShareInfo("{\"callback\":\"cb\",\"data\":{\"type\":\"WXSession,WXTimeline\","
                + "\"linkurl\":\"https://www.example.com/a?x=1#top\"}}");
        assertTrue(answer(), answer().contains("cb({\"result\":0})"));

        // The menu's work is posted to the main thread, so the looper is idled before the answer
        // and the started chooser are looked for.
        bridge.showShareMenu("{\"callback\":\"menu\"}");
        ShadowLooper.idleMainLooper();
        assertTrue(answer(), answer().contains("menu({\"result\":0})"));
        // The share goes out as a system chooser that wraps the send Intent in EXTRA_INTENT. The
        // link text reaches it unchanged, query and fragment included.
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.example.com/a?x=1#top", send.getStringExtra(Intent.EXTRA_TEXT));
        // the share is tracked under the link without query and fragment
        assertEquals("https://www.example.com/a", ShareDispatcher.Companion.getCleanInfo("https://www.example.com/a?x=1#top"));
    }

    @Test
    public void withoutWeChatMiniProgramAndLoginAnswerFailure() {
        // A mini program share with no WeChat installed fails with result -1, and the answer
        // echoes the requested type back to the page.
        bridge.shareContentV2("{\"callback\":\"mini\",\"data\":{\"type\":\"WXMiniProgram\","
                + "\"linkurl\":\"https://www.example.com/gh_1?path=a\"}}");
        ShadowLooper.idleMainLooper();
        assertTrue(answer(), answer().contains("mini({\"result\":-1,\"type\":\"WXMiniProgram\"})"));

        // The data field picks the login provider. Nothing in this test installs an app, so both
        // the qq and the weixin requests answer -1.
        bridge.getThirdAuth("{\"callback\":\"qq\",\"data\":\"qq\"}");
        assertTrue(answer(), answer().contains("qq({\"result\":-1})"));
        bridge.getThirdAuth("{\"callback\":\"wx\",\"data\":\"weixin\"}");
        ShadowLooper.idleMainLooper();
        assertTrue(answer(), answer().contains("wx({\"result\":-1})"));
        // None of the failed requests started any screen.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void weChatLoginAnswersTheAccountTheServerGivesForTheCode() {
        // A PackageInfo with this package name in the shadow package manager is what makes the app
        // see WeChat as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Shadows.shadowOf(activity.getPackageManager()).installPackage(weChat);
        JsonObject profile = new JsonObject();
        profile.addProperty("openid", "o-7");
        profile.addProperty("nickname", "Lin");
        profile.addProperty("image", "https://img.example.com/7.jpg");
        // The server's social_accounts store is keyed by provider and login code, so the code c-7
        // in the broadcast below must match this key.
        server.store().put("social_accounts", "weixin:c-7", profile);

        bridge.getThirdAuth("{\"callback\":\"wx\",\"data\":\"weixin\"}");
        ShadowLooper.idleMainLooper();
        // WeChat's answer as WXEntryActivity passes it on
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.lorvodex.xhs.WECHAT.login")
                .putExtra("wechat_resp_code", 0).putExtra("wechat_code", "c-7"));
        // the account comes from the server on the API client's thread
        String account = "wx({\"value\":{\"openId\":\"o-7\",\"nickname\":\"Lin\","
                + "\"image\":\"https://img.example.com/7.jpg\"},\"result\":0})";
        // awaitMain keeps checking until the callback appears, because the account request
        // finishes on another thread before its answer is posted to the page. Note that the
        // server's openid reaches the page as openId.
        assertTrue(answer(), LoopbackPhone.awaitMain(() -> answer().contains(account)));
        // The account lookup sends the provider in its type parameter.
        assertEquals("weixin", server.lastRequest("api/sns/v1/account/social/info").param("type"));
    }

    /** The last script the app ran in the page: the answer to the page's callback. */
    private String answer() {
        // Idling first runs any script evaluation still queued on the main thread. If no script
        // has run yet, the result is empty, so contains() fails with a readable message instead of
        // a NullPointerException.
        ShadowLooper.idleMainLooper();
        String script = Shadows.shadowOf(page).getLastEvaluatedJavascript();
        return script == null ? "" : script;
    }
}
