/*
 * Checks the two ways the captcha screen opens and what it sends once a check is passed. In the
 * first test a follow-board call through the network module's client gets HTTP 461, and the client
 * starts CaptchaActivity. The test builds that screen from the started intent and reports a passed
 * check, expecting a post to the slide captcha check and the screen to finish. In the second test
 * a loopback web page calls confirmAntiSpam through its bridge, and a success from the screen's
 * captcha view reloads the page. Both tests move the clock 10 s on, past the captcha pause.
 */
package app.captcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.lorvodex.net.api.XhsApi;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.antispam.CaptchaActivity;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.model.rest.BoardServices;
import com.lorvodex.xywebview.activity.WebViewScreenTest;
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
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import retrofit2.HttpException;
import server.ApiResponse;
import server.LoopbackServer;

/**
 * J42: an API answer with HTTP 461, through the API client the network module builds, opens the
 * captcha screen while the app is in front; the screen posts the captcha result to the antispam
 * service and closes. A web page's anti-spam check opens it too; a passed check reloads the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class CaptchaJobTest {
    private LoopbackServer server;
    // Holds either a plain Activity or the web page screen, depending on the test.
    private ActivityController<? extends Activity> page;
    // This stays null unless a test opens the captcha screen; the second test destroys the screen
    // itself and resets it.
    private ActivityController<CaptchaActivity> screen;

    @Before
    public void setUp() {
        server = LoopbackPhone.start();
        CaptchaManager.lastCaptchaTime = 0; // as in a new process: no captcha shown yet
    }

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        page.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void answer461OpensTheCaptchaWhichPostsItsResult() {
        Application app = RuntimeEnvironment.getApplication();
        page = Robolectric.buildActivity(Activity.class).setup();
        // A device is up for more than the 5 s captcha pause; Robolectric's clock starts near 0.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));

        // Only the next follow request gets the 461 status with an empty body.
        server.answerNext("api/sns/v1/board/follow", ApiResponse.status(461, ""));
        // The 461 may surface as an HttpException or wrapped in another runtime exception by
        // blockingFirst; both pass, and any other error fails the test.
        try {
            XhsApi.getApi(BoardServices.class).followBoard("b1").blockingFirst();
            fail("HTTP 461 was expected");
        } catch (HttpException error) {
            assertEquals(461, error.code());
        } catch (RuntimeException wrapped) {
            if (!(wrapped.getCause() instanceof HttpException)) throw new AssertionError(wrapped);
        }
        // The 461 answer starts the captcha from the application, not from the open activity.
        Intent captcha = LoopbackPhone.nextStarted(app);
        assertNotNull(captcha);
        assertEquals(CaptchaActivity.class.getName(), captcha.getComponent().getClassName());
        // An opening caused by an API answer is marked "native"; the web page path sends "web"
        // instead.
        assertEquals("native", captcha.getStringExtra("from"));

        screen = Robolectric.buildActivity(CaptchaActivity.class, captcha).setup();
        // Reports a passed check with id "rid-1", as the screen's own captcha callback would.
        screen.get().verifyCaptcha("rid-1", true, null);
        assertTrue(LoopbackPhone.awaitMain(screen.get()::isFinishing));
        // The rid and the pass flag go to the antispam service as form fields, with pass sent as
        // the text "true".
        assertEquals("rid-1", server.lastRequest("api/sns/v1/system_service/slide_captcha_check").form.get("rid"));
        assertEquals("true", server.lastRequest("api/sns/v1/system_service/slide_captcha_check").form.get("pass"));
    }

    @Test
    public void aWebPagesPassedCaptchaReloadsThePage() {
        // The web screen loads the loopback server's pages only after this.
        WebViewScreenTest.trustLoopbackPages(server);
        page = WebViewScreenTest.openPage(server.baseUrl() + "spam.html");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        // The page's confirmAntiSpam call reaches the bridge registered as "xhsbridge"; an empty
        // JSON object is enough to open the captcha.
        WebView web = WebViewScreenTest.innerWebView(page.get());
        ((XhsWebViewBridgeV2) shadowOf(web).getJavascriptInterface("xhsbridge")).confirmAntiSpam("{}");

        // This time the captcha is started from the page's activity.
        Intent captcha = LoopbackPhone.nextStarted(page.get());
        assertEquals(CaptchaActivity.class.getName(), captcha.getComponent().getClassName());
        screen = Robolectric.buildActivity(CaptchaActivity.class, captcha).setup();
        // the user slides the captcha; its SDK reports the check's id
        screen.get().captchaWebView.getListener().onSuccess("rid-2", true);
        assertTrue(LoopbackPhone.awaitMain(screen.get()::isFinishing));
        // The screen is closed and set to null here, so tearDown does not destroy it a second
        // time.
        screen.pause().stop().destroy();
        screen = null;
        // A passed captcha reloads the page exactly once.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // For the web path, "from" travels as a request parameter with the value "web".
        assertEquals("web", server.lastRequest("api/sns/v1/system_service/slide_captcha_check").param("from"));
        // A passed check shows no 4xx network error toast on the page.
        assertFalse(LoopbackPhone.toastShown(page.get().getString(R.string.net_error_400_499)));
    }
}
