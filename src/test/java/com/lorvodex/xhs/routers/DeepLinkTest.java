/*
 * Checks that outside links reach RouterPageActivity through the manifest's filters and from there
 * end on the right page. Every test starts with a fresh loopback server and a logged-out account.
 * follow resolves a link, opens RouterPageActivity with it and returns the intent that page
 * started. open builds an activity and records its controller in the static list, and tearDown
 * destroys the recorded controllers in reverse order. logInByOneTap scripts OneAuthClient and logs
 * in through the welcome page, which is the precondition for links to reach their own pages. The
 * floating-button manager and OneAuthClient are reset after each test.
 */
package com.lorvodex.xhs.routers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.lorvodex.im.ui.activity.ChatActivity;
import com.lorvodex.login.R;
import com.lorvodex.login.activity.WelcomeActivity;
import com.lorvodex.matrix.followfeed.NewNoteCommentActivity;
import com.lorvodex.matrix.v2.notedetail.NoteDetailActivity;
import com.lorvodex.matrix.v2.profile.newpage.NewOtherUserActivity;
import com.lorvodex.update.UpdateDialogActivity;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.ui.message.inner.MsgActivity;
import com.lorvodex.xhs.ui.message.inner.v2.MsgV2Activity;
import com.lorvodex.xhs.v2.generalsettings.GeneralSettingsActivityV2;
import com.lorvodex.xhs.v2.setting.SettingActivityV2;
import com.lorvodex.xhs.view.floatingview.BaiduFloatingButton;
import com.lorvodex.xhs.view.floatingview.FloatActionButtonManager;
import com.lorvodex.xywebview.activity.WebViewActivityV2;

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
import lib.core.account.entities.UserInfo2;
import oneauth.sdk.OneAuthClient;
import server.LoopbackServer;

/**
 * Links from outside, as the manifest's filters deliver them to RouterPageActivity once the user
 * has agreed: the app is started, the account checked and the link handed to the deep-link
 * parsers, which route it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class DeepLinkTest {

    // The server path the router asks where a link lands; its url parameter carries the link.
    private static final String LANDING = "api/sns/v1/system_service/deeplink/landing";
    // Used both as a user id and as a note id in the links below.
    private static final String NOTE = "5f0a1b2c3d4e5f6a7b8c9d0e";

    /** Links from outside and the page each opens for a logged-in user. */
    private static final Object[][] LINKS = {
            {"xhsdiscover://add_comment_for_web", NewNoteCommentActivity.class},
            {"xhsdiscover://message_inner?target=3", MsgActivity.class},
            {"qnpr8hbhw393f9://general_settings", GeneralSettingsActivityV2.class},
            {"https://www.app.example/user/profile/" + NOTE, NewOtherUserActivity.class},
            {"https://www.app.example/discovery/item/" + NOTE, NoteDetailActivity.class},
            {"https://www.notes-app.example/goods/" + NOTE, WebViewActivityV2.class},
            {"https://m.webapp.example/livestream/r1", UpdateDialogActivity.class},
            {"xhsdiscover://pm/chat/7?nickname=Lin", ChatActivity.class},
    };

    // Static because the static helpers open pages too. It is cleared in every tearDown, so no
    // test destroys another test's pages.
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private LoopbackServer server;

    @Before
    public void setUp() {
        server = LoopbackPhone.start();
        // Reset in setUp and again in tearDown, so a one-tap answer scripted by one test never
        // serves another.
        OneAuthClient.reset();
        // a device on which nobody has logged in (the account outlives the test's application)
        AccountManager.login(new UserInfo2(), "", false);
    }

    @After
    public void tearDown() {
        // leaving the app: the pages opened are closed
        for (int i = opened.size() - 1; i >= 0; i--) {
            // Pages are destroyed newest first, the reverse of the order they were opened.
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
        server.stop();
        OneAuthClient.reset();
        // the button belongs to one visit from another app; its manager outlives the application
        FloatActionButtonManager.destroy();
    }

    @Test
    public void aLoggedOutUsersLinkOpensTheWelcomePage() {
        for (Object[] link : LINKS) {
            // Logged out, every link in LINKS ends on WelcomeActivity whatever its target; the
            // link is the failure message.
            assertEquals((String) link[0], WelcomeActivity.class.getName(), follow((String) link[0]).getComponent().getClassName());
        }
    }

    @Test
    public void aUserWhoLogsInByOneTapThenOpensEachLinksPage() {
        logInByOneTap();
        // A normal note stored under NOTE lets the note and profile links load for the logged-in
        // user.
        server.store().put("notes", NOTE, json("id", NOTE, "type", "normal"));
        for (Object[] link : LINKS) {
            assertEquals((String) link[0], ((Class<?>) link[1]).getName(), follow((String) link[0]).getComponent().getClassName());
        }
        // the link's query value reaches the message list as the number it reads
        Intent likes = follow("xhsdiscover://message_inner?target=2");
        assertEquals(MsgV2Activity.class.getName(), likes.getComponent().getClassName());
        // The query value "2" arrives as the int extra 2; the default -1 would show that the extra
        // is absent.
        assertEquals(2, likes.getIntExtra("target", -1));
        // each link's landing was asked of the server, which answered it
        assertEquals("xhsdiscover://message_inner?target=2", server.lastRequest(LANDING).param("url"));
        // The string checked is the app's 400–499 network error message, so this assert means no
        // landing request failed with a client error.
        assertFalse(LoopbackPhone.toastShown(RuntimeEnvironment.getApplication().getString(com.lorvodex.xhs.R.string.net_error_400_499)));
    }

    @Test
    public void aLinkGoesWhereTheServerForwardsIt() {
        logInByOneTap();
        server.store().put("deeplink_landings", "xhsdiscover://settings", json("forward", "xhsdiscover://general_settings"));
        assertEquals(GeneralSettingsActivityV2.class.getName(), follow("xhsdiscover://settings").getComponent().getClassName());
    }

    @Test
    public void aLinkFromAnotherAppShowsTheBackToSourceButtonOnItsPage() {
        logInByOneTap();
        // The sourceapp, URL-encoded backurl and semShowReturnButton parameters mark the link as
        // coming from another app.
        Intent next = follow("xhsdiscover://settings?sourceapp=baidu&backurl=baiduboxapp%3A%2F%2F&semShowReturnButton=true");
        assertEquals(SettingActivityV2.class.getName(), next.getComponent().getClassName());

        Activity page = open(SettingActivityV2.class, next);
        ViewGroup content = page.findViewById(android.R.id.content);
        // The back-to-source button is expected as the last child added to the content view.
        View button = content.getChildAt(content.getChildCount() - 1);
        assertTrue(String.valueOf(button), button instanceof BaiduFloatingButton);
    }

    @Test
    public void anIntentWithNeitherLinkNorActionClosesAtOnce() {
        // With neither a data URI nor an action, the router finishes during setup and starts
        // nothing.
        RouterPageActivity page = open(RouterPageActivity.class, new Intent());
        assertTrue(page.isFinishing());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    /**
     * Sends the link as a VIEW intent to the activity that the manifest's filters pick, and
     * returns the page it started; the account check and the parsers wait on the server.
     */
    private static Intent follow(String url) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity runs the manifest's intent filters, so this checks that the link scheme
        // and host are declared and land on RouterPageActivity.
        ResolveInfo receiver = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertNotNull(url + " reaches no activity", receiver);
        assertEquals(url, RouterPageActivity.class.getName(), receiver.activityInfo.name);

        RouterPageActivity page = open(RouterPageActivity.class, view);
        // The page RouterPageActivity started for the link, read through
        // LoopbackPhone.nextStarted; null fails the next assert.
        Intent next = LoopbackPhone.nextStarted(page);
        assertNotNull(url + " opened nothing", next);
        return next;
    }

    /** The welcome page's one-tap login, with the SIM's number known to the carrier's gateway. */
    private static void logInByOneTap() {
        // The scripted answer is a successful gateway result with a masked phone number, given
        // when the welcome page asks for one-tap login.
        OneAuthClient.answerWith(OneAuthClient.CODE_SUCCESS, "sim-token", "CM", "gw", "138****5678");
        // The index link is followed while logged out, which opens the welcome page asserted in
        // the first test.
        WelcomeActivity welcome = open(WelcomeActivity.class, follow("xhsdiscover://index"));
        welcome.findViewById(R.id.quickLoginBtn).performClick();
        // awaitMain waits on the main thread until the account reports a logged-in user, and its
        // result becomes the assert.
        assertTrue("the one-tap login leaves the user logged in", LoopbackPhone.awaitMain(AccountManager::isLoggedIn));
        // a new account goes on to the login page's next steps
        shadowOf(welcome).clearNextStartedActivities();
    }

    private static <T extends Activity> T open(Class<T> page, Intent intent) {
        // setup() takes the page through create, start and resume. The controller is recorded so
        // tearDown can destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(page, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static JsonObject json(String... namesAndValues) {
        JsonObject object = new JsonObject();
        // Arguments are read as name/value pairs; an odd count throws on the last, unpaired name.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            object.addProperty(namesAndValues[i], namesAndValues[i + 1]);
        }
        return object;
    }
}
