package com.lorvodex.xhs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lorvodex.advert.intersitial.ui.RedInterstitialAdView;
import com.lorvodex.xhs.activity.SplashActivity;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.index.v2.IndexActivityV2;
import com.lorvodex.xhs.v2.setting.SettingActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.common.privacy.PrivacyUtils;
import app.core.ads.splash.loader.SplashAdLoader;
import app.core.main.storage.KeyValueStore;
import server.LoopbackServer;

/**
 * The start command: {@code mvn -B test -Dtest=StartTest}. The program runs as on a phone, with
 * Robolectric as its host and the networking part's loopback server as its back end, which the
 * app's own settings point at (API base URLs, long-link address; LoopbackPhone.pointAt): the
 * Application that the manifest names is created (attachBaseContext, onCreate), the launcher
 * starts SplashActivity, a new user answers the consent dialog, and the splash routes on to the
 * home index. Each screen reached is printed with the texts it shows.
 *
 * MMKV's native part cannot load here, so its stores live in shared preferences (ShadowMMKV).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class StartTest {

    private LoopbackServer server;

    /** The pages a test opened; they are closed after the test, as leaving the app would. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        LoopbackPhone.newProcess();
        server = LoopbackPhone.pointAt(LoopbackServer.start());
        NetcoreBinding.serve();
        System.out.println("== loopback server at " + server.baseUrl());
    }

    @After
    public void tearDown() {
        for (ActivityController<?> page : opened) {
            page.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void theManifestsApplicationStartsAndWaitsForConsent() {
        XhsApplication app = (XhsApplication) RuntimeEnvironment.getApplication();
        assertEquals(XhsApplication.class.getName(), app.getApplicationInfo().className);
        // attachBaseContext and onCreate ran: the companion knows the app, the router hears it
        assertNotNull(XhsApplication.getAppContext());
        assertSame(app, XhsApplication.getXhsApplication());
        assertSame(app, app.provideRouterCallback());
        // a new user has not agreed, so the full start waits for the splash
        assertFalse(PrivacyUtils.isAgreed(app));
        print("application " + app.getClass().getSimpleName(), null);
    }

    @Test
    public void aNewUserAgreesAndReachesTheHomeIndex() {
        JsonObject guide = new JsonObject();
        guide.addProperty("title", "Post your first note");
        guide.addProperty("link", "xhsdiscover://post");
        server.store().set("guide_popup", guide);
        ActivityController<SplashActivity> splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull("the splash asks for consent", consent);
        assertTrue(consent.isShowing());
        print("consent dialog", consent.getWindow().getDecorView());

        assertTrue(consent.findViewById(R.id.mAgreeViewFirst).performClick());
        idle(Duration.ZERO);
        assertTrue(PrivacyUtils.isAgreed(splash.get()));
        assertFalse(consent.isShowing());
        // the network module's own clients, on the base URLs of the app's settings, load the config
        assertTrue(LoopbackPhone.awaitMain(() -> server.lastRequest("api/sns/v1/system_service/config_center") != null));

        // first launch: the splash waits 1800 ms, then routes xhsdiscover://index
        Intent next = nextStarted(splash.get(), Duration.ofMillis(1800));
        assertNotNull("the splash routes on", next);
        assertEquals(IndexActivityV2.class.getName(), next.getComponent().getClassName());
        assertEquals("xhsdiscover://index", next.getStringExtra("key_raw_url"));
        assertTrue(LoopbackPhone.awaitMain(() -> splash.get().isFinishing()));

        ActivityController<IndexActivityV2> indexPage = Robolectric.buildActivity(IndexActivityV2.class, next).setup();
        opened.add(indexPage);
        Activity index = indexPage.get();
        print(index.getClass().getSimpleName(), index.getWindow().getDecorView());

        // the index's profile tip loads the guide the server holds; nothing in the start fails
        assertTrue(LoopbackPhone.awaitMain(() -> "xhsdiscover://post".equals(
                KeyValueStore.getInstance("home_profile", "").getString("note_tip_popup_deeplink", ""))));
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull("no start-up error reached the crash server", server.lastRequest("api/v2/android/crash"));
    }

    @Test
    public void aPageOpenedLongAfterTheFirstLaunchWhileHomeShowsGetsNoHotStartAd() {
        KeyValueStore.getDefault().putString(SplashAdLoader.KEY_CACHED_ADS, "[{\"id\":\"ad1\",\"adType\":1}]");
        ActivityController<SplashActivity> splash = launch();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.mAgreeViewFirst).performClick());
        Intent next = nextStarted(splash.get(), Duration.ofMillis(1800));
        // home starts, then the splash behind it stops
        opened.remove(splash.pause());
        opened.add(Robolectric.buildActivity(IndexActivityV2.class, next).setup());
        splash.stop().destroy();

        idle(Duration.ofSeconds(31));
        ActivityController<SettingActivityV2> settings = Robolectric.buildActivity(SettingActivityV2.class).setup();
        opened.add(settings);
        idle(Duration.ZERO);
        for (Fragment shown : settings.get().getSupportFragmentManager().getFragments()) {
            assertFalse("no hot-start ad while the app was in use", shown instanceof RedInterstitialAdView);
        }
    }

    @Test
    public void aUserWhoRefusesStaysOnTheConsentDialog() {
        ActivityController<SplashActivity> splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();

        assertTrue(consent.findViewById(R.id.mDisAgreeViewFirst).performClick());
        idle(Duration.ofMillis(1800));

        // the second dialog asks again; nothing is agreed and no page opens behind it
        assertTrue(consent.isShowing());
        assertEquals(View.VISIBLE, consent.findViewById(R.id.privacySecondView).getVisibility());
        assertFalse(PrivacyUtils.isAgreed(splash.get()));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        print("consent dialog (asked again)", consent.getWindow().getDecorView());
    }

    /** The launcher's intent: MAIN + LAUNCHER, as the manifest's filter receives it. */
    private ActivityController<SplashActivity> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        idle(Duration.ZERO);
        print(splash.get().getClass().getSimpleName(), splash.get().getWindow().getDecorView());
        opened.add(splash);
        return splash;
    }

    /** The next page the activity started; routing runs on a worker, so this waits for it. */
    private static Intent nextStarted(Activity activity, Duration delay) {
        idle(delay);
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
            idle(Duration.ZERO);
        }
        return null;
    }

    private static void idle(Duration delay) {
        shadowOf(Looper.getMainLooper()).idleFor(delay);
    }

    /** Prints a screen and every text it shows, in layout order. */
    private static void print(String screen, View root) {
        System.out.println("== screen: " + screen);
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) {
            System.out.println("   | " + text);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
