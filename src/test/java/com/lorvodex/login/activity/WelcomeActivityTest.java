package com.lorvodex.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvodex.login.R;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.index.v2.IndexActivityV2;
import com.lorvodex.xywebview.activity.WebViewActivityV2;
import com.lorvodex.xywebview.activity.WebViewScreenTest;
import com.lorvodex.xywebview.bridge.XhsWebViewBridgeV2;
import com.lorvodex.welcome.background.WelcomeBackgroundAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import app.core.login.manager.LoginWayStore;
import app.proto.model.ActionType;
import app.proto.model.ClickSource;
import app.proto.model.ItemInfo;
import app.proto.model.PageEvent;
import app.tracker.TrackEvent;
import app.tracker.TrackerEventSink;
import lib.core.account.entities.UserInfo2;
import login.welcome.QuickLoginView;
import login.welcome.WelcomeBaseView;
import login.welcome.WelcomeOldUserView;
import oneauth.sdk.OneAuthClient;
import server.LoopbackServer;

/**
 * The welcome screen as PageRouter.openWelcome starts it: the view it shows depends on the last
 * account and on one-tap login; its views' actions decide what comes next.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class WelcomeActivityTest {

    private LoopbackServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = LoopbackPhone.start();
        OneAuthClient.reset();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> page : opened) {
            page.pause().stop().destroy();
        }
        server.stop();
    }

    private WelcomeActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityController<WelcomeActivity> page = Robolectric.buildActivity(WelcomeActivity.class, intent).setup();
        opened.add(page);
        idle();
        return page.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the one-tap gateway's answer (it comes from a thread of its own). */
    private static void awaitMain(java.util.function.BooleanSupplier done) {
        LoopbackPhone.awaitMain(done);
    }

    private static void signedOut(String lastLoginType, String nickname) {
        UserInfo2 last = new UserInfo2();
        last.nickname = nickname;
        AccountManager.login(last, lastLoginType, false);
    }

    private static TrackEvent lastEvent() {
        List<TrackEvent> events = TrackerEventSink.lastEvents();
        return events.get(events.size() - 1);
    }

    @Test
    public void aNewDeviceSeesEveryLoginWayOverTheBundledPictures() {
        signedOut("", null);
        WelcomeActivity welcome = open();

        assertTrue(welcome.getWelcomeView() instanceof WelcomeBaseView);
        RecyclerView background = welcome.findViewById(R.id.welcomeBackgroundList);
        WelcomeBackgroundAdapter pictures = (WelcomeBackgroundAdapter) background.getAdapter();
        assertEquals(12, pictures.getItems().size());
        assertEquals(R.drawable.login_welcome_dynamic_bg_img_1, pictures.getItems().get(0).getResId());

        welcome.findViewById(R.id.mPhoneLoginView).performClick();
        TrackEvent attempt = lastEvent();
        assertEquals("welcome_base_page", attempt.get(PageEvent.class).getPageInstanceId());
        assertEquals(ActionType.login_attempt, attempt.get(ItemInfo.class).getStatus());
        assertEquals(ClickSource.login_by_tel.getNumber(), attempt.get(ItemInfo.class).kind_);
    }

    @Test
    public void aReturningUserSeesTheLastAccountAndCanChooseAnotherWay() {
        signedOut("weibo", "Ann");
        WelcomeActivity welcome = open();

        assertTrue(welcome.getWelcomeView() instanceof WelcomeOldUserView);
        assertEquals("Ann", ((TextView) welcome.findViewById(R.id.nickName)).getText().toString());
        assertEquals(View.GONE, welcome.findViewById(R.id.avatar).getVisibility());

        welcome.findViewById(R.id.changeLogin).performClick();

        assertTrue(welcome.getWelcomeView() instanceof WelcomeBaseView);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.mWeiboLastLoginImageView).getVisibility());
        assertEquals(View.GONE, welcome.findViewById(R.id.mPhoneLastLoginImageView).getVisibility());
    }

    @Test
    public void aFailedOneTapRequestFallsBackToEveryLoginWay() {
        signedOut("", null);
        OneAuthClient.answerWith(OneAuthClient.CODE_NO_GATEWAY, "", "CM", "", "138****5678");
        WelcomeActivity welcome = open();
        assertTrue(welcome.getWelcomeView() instanceof QuickLoginView);
        assertEquals("138 **** 5678", ((TextView) welcome.findViewById(R.id.phoneNumText)).getText().toString());

        View oneTap = welcome.findViewById(R.id.quickLoginBtn);
        oneTap.performClick();
        assertFalse(oneTap.isEnabled());
        awaitMain(() -> welcome.getWelcomeView() instanceof WelcomeBaseView);

        assertTrue(welcome.getWelcomeView() instanceof WelcomeBaseView);
        assertTrue(oneTap.isEnabled());
    }

    @Test
    public void oneTapLoginOfAKnownNumberLeavesTheWelcomeScreen() {
        signedOut("", null);
        OneAuthClient.answerWith(OneAuthClient.CODE_SUCCESS, "sim-token", "CM", "gw", "138****5678");

        // first time: a new account, which continues on the login page
        WelcomeActivity first = open();
        first.findViewById(R.id.quickLoginBtn).performClick();
        awaitMain(() -> "quick_login".equals(AccountManager.getUserInfo().getLastLoginType()));
        assertEquals("quick_login", AccountManager.getUserInfo().getLastLoginType());
        assertEquals(LoginWayStore.QUICK_PHONE, LoginWayStore.INSTANCE.getLastLoginWay());
        assertFalse(first.isFinishing());

        // the same number again: the account exists, so the welcome screen is done
        signedOut("", null);
        WelcomeActivity again = open();
        again.findViewById(R.id.quickLoginBtn).performClick();
        awaitMain(again::isFinishing);
        assertTrue(again.isFinishing());
        assertEquals(IndexActivityV2.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals("sim-token", server.lastRequest("api/sns/v1/user/login/quick").param("token"));
    }

    @Test
    public void aWebPageAskingForALoginHearsHowItEndedAndTheAppRoutesOn() {
        signedOut("", null);
        WebViewScreenTest.trustLoopbackPages(server);
        ActivityController<WebViewActivityV2> screen = WebViewScreenTest.openPage(server.baseUrl() + "page.html");
        opened.add(screen);
        WebViewActivityV2 web = screen.get();
        WebView page = WebViewScreenTest.innerWebView(web);
        XhsWebViewBridgeV2 bridge = (XhsWebViewBridgeV2) shadowOf(page).getJavascriptInterface("xhsbridge");

        // the user leaves the login page without a login
        bridge.checkLoginWithAction("{\"callback\":\"cbLogin\",\"data\":{\"type\":0}}");
        Intent loginPage = LoopbackPhone.nextStarted(web);
        assertEquals(LoginActivity.class.getName(), loginPage.getComponent().getClassName());
        ActivityController<LoginActivity> left = Robolectric.buildActivity(LoginActivity.class, loginPage).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        idle();
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("cbLogin({\"result\":-1})"));

        // asked again on a device whose SIM allows one-tap login, the user logs in by one tap on the login page
        JsonObject known = new JsonObject();
        known.addProperty("userid", "u-9");
        server.store().set("quick_login_user:sim-token", known);
        OneAuthClient.answerWith(OneAuthClient.CODE_SUCCESS, "sim-token", "CM", "gw", "138****5678");
        bridge.checkLoginWithAction("{\"callback\":\"cbLogin\",\"data\":{\"type\":0}}");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, LoopbackPhone.nextStarted(web)).setup();
        opened.add(login);
        login.get().findViewById(R.id.quickLoginBtn).performClick();
        awaitMain(login.get()::isFinishing);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("cbLogin({\"result\":0})"));
        // the app's login handler routes on to the index (tab_id: its IndexPage) and the login page closes
        Intent index = shadowOf(login.get()).getNextStartedActivity();
        assertEquals(IndexActivityV2.class.getName(), index.getComponent().getClassName());
        assertEquals(-1, index.getIntExtra("tab_id", 0));
        assertTrue(login.get().isFinishing());
    }
}
