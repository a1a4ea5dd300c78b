package app.captcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorvodex.net.api.XhsApi;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.antispam.CaptchaActivity;
import com.lorvodex.xhs.model.rest.BoardServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import app.core.main.storage.KeyValueStore;
import app.net.trace.XhsNetworkModule;
import app.settings.AppSettings;
import retrofit2.HttpException;
import server.ApiResponse;
import server.LoopbackServer;

/**
 * J42: an API answer with HTTP 461, through the API client the network module builds, opens the
 * captcha screen while the app is in front; the screen posts the captcha result to the antispam
 * service and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptchaJobTest {
    private LoopbackServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void answer461OpensTheCaptchaWhichPostsItsResult() {
        Application app = RuntimeEnvironment.getApplication();
        KeyValueStore.appContext = app;
        KeyValueStore.useSharedPreferences = true;
        XYUtilsCenter.application = null; // a new process: the tracker follows this test's pages
        XYUtilsCenter.setApplication(app);
        server = LoopbackServer.start();
        AppSettings.setServerBaseUrl(server.baseUrl());
        AppSettings.setServerBaseUrlEdith(server.baseUrl());
        XhsNetworkModule.INSTANCE.initSkynetRetrofitClients();
        Robolectric.buildActivity(Activity.class).setup();
        // A device is up for more than the 5 s captcha pause; Robolectric's clock starts near 0.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));

        server.answerNext("api/sns/v1/board/follow", ApiResponse.status(461, ""));
        try {
            XhsApi.getApi(BoardServices.class).followBoard("b1").blockingFirst();
            fail("HTTP 461 was expected");
        } catch (HttpException error) {
            assertEquals(461, error.code());
        } catch (RuntimeException wrapped) {
            if (!(wrapped.getCause() instanceof HttpException)) throw new AssertionError(wrapped);
        }
        Intent captcha = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(CaptchaActivity.class.getName(), captcha.getComponent().getClassName());
        assertEquals("native", captcha.getStringExtra("from"));

        JsonObject result = new JsonObject();
        result.addProperty("msg", "passed");
        server.answerNext("api/sns/v1/system_service/slide_captcha_check", ApiResponse.ok(result));
        ActivityController<CaptchaActivity> screen = Robolectric.buildActivity(CaptchaActivity.class, captcha).setup();
        screen.get().verifyCaptcha("rid-1", true, null);
        for (int i = 0; i < 50 && !screen.get().isFinishing(); i++) {
            try { Thread.sleep(100); } catch (InterruptedException e) { break; }
            ShadowLooper.idleMainLooper();
        }
        assertTrue(screen.get().isFinishing());
        assertEquals("rid-1", server.lastRequest("api/sns/v1/system_service/slide_captcha_check").form.get("rid"));
        assertEquals("true", server.lastRequest("api/sns/v1/system_service/slide_captcha_check").form.get("pass"));
    }
}
