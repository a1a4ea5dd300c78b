/*
 * Runs the home index under Robolectric with the real application class, shadows for its native
 * storage libraries, and a PhoneUser backed by a loopback server whose store each test fills
 * first. A typical test opens the launcher intent, lets the splash route to the index, logs in or
 * not, and taps a tab. It then polls the main looper with LoopbackPhone.awaitMain until the
 * expected view state, stored value or started intent appears. Started pages are read from the
 * queue of started intents, either after idling the looper for a set time or by skipping entries
 * that have no component. answerNext replaces the server's next reply on one endpoint.
 */
package app.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvodex.register.halfwindow.HalfWindowActivity;
import com.lorvodex.update.UpdateDialogActivity;
import com.lorvodex.login.activity.LoginActivity;
import com.lorvodex.widgets.BadgeView;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.activity.SplashActivity;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.index.v2.IndexActivityV2;
import com.lorvodex.xhs.v2.setting.SettingActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import app.core.main.storage.KeyValueStore;
import oneauth.sdk.OneAuthClient;
import server.ApiResponse;
import server.handlers.MessageServicesHandler;

/**
 * The home index's tab bar for a logged-in user, from the launcher on: the post tab hands over to
 * the publishing module (here absent, so its routes answer with the update page), the unread
 * counts of the server's message summary reach the Messages tab's badge, and the Me tab shows the
 * server's profile guide (the tip over the post button) to a user who just logged in, and on each
 * later visit the guide as the server has it then; a guest's Me tap offers the login page's
 * one-tap login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class HomeTabsJobTest {

    // A fresh phone for each test, stopped in tearDown.
    private PhoneUser phone;

    @Before
    public void setUp() {
        phone = PhoneUser.start();
    }

    @After
    public void tearDown() {
        phone.stop();
        // Resets the one-tap login client, to which the guest test gives a canned answer.
        OneAuthClient.reset();
    }

    /** The launcher opens the splash, which routes on to the index; the user logs in there. */
    private Activity openIndexLoggedIn() {
        Activity index = openIndex();
        phone.login("u1");
        return index;
    }

    private Activity openIndex() {
        // A launcher intent, as the home screen sends, starts the splash.
        SplashActivity splash = phone.open(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The routing is waited for only 1800 ms of main-looper time, so a null here means the
        // splash did not route within it.
        Intent next = nextStarted(splash, Duration.ofMillis(1800));
        assertNotNull("the splash routes on", next);
        assertEquals(IndexActivityV2.class.getName(), next.getComponent().getClassName());
        return phone.open(IndexActivityV2.class, next);
    }

    /**
     * The server holds a guide and the index loads it at the start; the user then logs in and,
     * a moment later (the login's tip events have come), opens the Me tab, whose guide request
     * gets guideAnswer if one is given.
     */
    private Activity logInAfterTheGuideLoadedAndOpenMe(ApiResponse guideAnswer) {
        JsonObject guide = new JsonObject();
        guide.addProperty("title", "Post your first note");
        // The guide's image points at the loopback server.
        guide.addProperty("image", phone.server.baseUrl() + "guide.png");
        guide.addProperty("link", "xhsdiscover://settings");
        // The server's store holds the guide the index will be given.
        phone.server.store().set("guide_popup", guide);
        Activity index = openIndex();
        // Waits until the start-up load has written the guide's link into the home_profile store,
        // which shows the guide was fetched before the login.
        assertTrue(LoopbackPhone.awaitMain(() -> "xhsdiscover://settings".equals(
                KeyValueStore.getInstance("home_profile", "").getString("note_tip_popup_deeplink", ""))));
        phone.login("u1");
        // About 300 ms of wall time passes before Me is tapped.
        long later = System.currentTimeMillis() + 300;
        LoopbackPhone.awaitMain(() -> System.currentTimeMillis() > later);
        // A given answer is queued only for the next call to the guide endpoint.
        if (guideAnswer != null) {
            phone.server.answerNext("api/sns/v1/user/profile/guide_popup", guideAnswer);
        }
        // performClick returns true only when a click listener ran, so this also shows that the
        // tab handles taps.
        assertTrue(index.findViewById(R.id.index_me).performClick());
        return index;
    }

    @Test
    public void afterALoginTheMeTabShowsTheServersGuideWhoseLinkOpens() {
        Activity index = logInAfterTheGuideLoadedAndOpenMe(null);

        View bubble = index.findViewById(R.id.bubbleLayout);
        assertTrue("the Me tab shows the guide", LoopbackPhone.awaitMain(() -> bubble.getVisibility() == View.VISIBLE));
        assertEquals("Post your first note", ((TextView) index.findViewById(R.id.titleTextView)).getText().toString());
        assertTrue(bubble.performClick());
        Intent link = LoopbackPhone.nextStarted(index);
        assertNotNull("the guide's link opens", link);
        assertEquals(SettingActivityV2.class.getName(), link.getComponent().getClassName());
    }

    @Test
    public void eachLaterVisitToMeShowsTheServersGuideAsItIsNow() {
        Activity index = logInAfterTheGuideLoadedAndOpenMe(null);
        View bubble = index.findViewById(R.id.bubbleLayout);
        TextView title = index.findViewById(R.id.titleTextView);
        assertTrue(LoopbackPhone.awaitMain(() -> bubble.getVisibility() == View.VISIBLE));

        // deepCopy so that the edited guide is a new object, not the one the store already holds.
        JsonObject changed = phone.server.store().value("guide_popup", new JsonObject()).deepCopy();
        changed.addProperty("title", "Share your day");
        phone.server.store().set("guide_popup", changed);
        revisitMe(index);
        assertTrue("the changed guide shows", LoopbackPhone.awaitMain(() -> bubble.getVisibility() == View.VISIBLE
                && "Share your day".equals(title.getText().toString())));

        // An empty object stands for a withdrawn guide.
        phone.server.store().set("guide_popup", new JsonObject());
        revisitMe(index);
        // The default is ? so that an absent key is not mistaken for the empty link a withdrawn
        // guide leaves.
        assertTrue("the withdrawn guide's answer is taken", LoopbackPhone.awaitMain(() -> "".equals(
                KeyValueStore.getInstance("home_profile", "").getString("note_tip_popup_deeplink", "?"))));
        assertEquals("a withdrawn guide shows none", View.GONE, bubble.getVisibility());
    }

    /** Home, then Me again past the tab bar's one-second tap throttle. */
    private void revisitMe(Activity index) {
        assertTrue(index.findViewById(R.id.index_home).performClick());
        // 1100 ms clears the one-second throttle with a margin.
        long later = System.currentTimeMillis() + 1100;
        LoopbackPhone.awaitMain(() -> System.currentTimeMillis() > later);
        assertTrue(index.findViewById(R.id.index_me).performClick());
    }

    @Test
    public void aServerErrorForTheGuideShowsNoTip() {
        // The queued error replaces the guide answer for this visit: code -1 with a message the
        // app shows as a toast.
        Activity index = logInAfterTheGuideLoadedAndOpenMe(ApiResponse.serverError(-1, "Try again later"));

        assertTrue("the Me tab asks for the new account's guide and hears the error",
                LoopbackPhone.awaitMain(() -> "Try again later".equals(LoopbackPhone.toastText())));
        assertEquals(View.GONE, index.findViewById(R.id.bubbleLayout).getVisibility());
    }

    @Test
    public void aGuestsMeTapOffersTheOneTapLoginWhichLogsInAndRoutesOn() {
        JsonObject known = new JsonObject();
        known.addProperty("userid", "u-9");
        // The server's store maps the token sim-token to user u-9.
        phone.server.store().set("quick_login_user:sim-token", known);
        // The one-tap client answers success with that same token.
        OneAuthClient.answerWith(OneAuthClient.CODE_SUCCESS, "sim-token", "CM", "gw", "138****5678");
        Activity index = openIndex();

        assertTrue(index.findViewById(R.id.index_me).performClick());
        // nextPage passes over the start-up permission request that comes first.
        Intent loginPage = nextPage(index);
        assertEquals(LoginActivity.class.getName(), loginPage.getComponent().getClassName());
        Activity login = phone.open(LoginActivity.class, loginPage);
        login.findViewById(com.lorvodex.login.R.id.quickLoginBtn).performClick();
        // The page finishing is the first sign of the login; the logged-in state and the route to
        // the index are checked after it.
        assertTrue("the login page closes", LoopbackPhone.awaitMain(login::isFinishing));
        assertTrue(AccountManager.isLoggedIn());
        assertEquals(IndexActivityV2.class.getName(), LoopbackPhone.nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void thePostTabStartsANewNoteThroughThePublishingModule() {
        Activity index = openIndexLoggedIn();

        assertTrue(index.findViewById(R.id.index_post).performClick());
        // 200 ms of looper time for the post tab's page to be started.
        Intent post = nextStarted(index, Duration.ofMillis(200));
        assertNotNull("the post tab opens a page", post);
        assertEquals(UpdateDialogActivity.class.getName(), post.getComponent().getClassName());
        // The source extra carries the call the post tab made, startPostNote.
        assertEquals("startPostNote", post.getStringExtra("source"));
    }

    @Test
    public void unreadCountsOfTheMessageSummaryShowOnTheMessagesTab() {
        // Two likes and one connection put three unread messages in the store before the index
        // opens.
        for (String box : new String[]{"likes", "likes", "connections"}) {
            MessageServicesHandler.deliver(phone.server.store(), box, new JsonObject());
        }
        Activity index = openIndexLoggedIn();

        BadgeView badge = messagesBadge(index.findViewById(R.id.index_message));
        assertTrue("the login's message check reaches the badge",
                LoopbackPhone.awaitMain(() -> badge.getVisibility() == View.VISIBLE));
        // The badge shows the total of the three, across both boxes.
        assertEquals("3", badge.getText().toString());
        // The count comes from the message-detect request, which must have been sent.
        assertNotNull(phone.server.lastRequest("api/sns/v6/message/detect"));
    }

    @Test
    public void theMessagesBadgeTakesANewColor() {
        Activity index = openIndex();
        // About 300 ms for the index to build its tabs and badge before the badge is looked up.
        long later = System.currentTimeMillis() + 300;
        LoopbackPhone.awaitMain(() -> System.currentTimeMillis() > later);
        BadgeView badge = messagesBadge(index.findViewById(R.id.index_message));
        badge.setBadgeBackgroundColor(Color.BLUE);
        assertTrue(badge.getBackground() instanceof ShapeDrawable);
        // The new colour is expected as the paint colour of a shape background.
        assertEquals(Color.BLUE, ((ShapeDrawable) badge.getBackground()).getPaint().getColor());
    }

    @Test
    public void aReturningUserIsAskedForTheTagsToFollowAsTheServerSays() {
        // The follow-tag guide is stored under the session-u1 key, and the login and the index
        // come after it.
        phone.server.store().put("follow_tag_guides", "session-u1", guide(2, 3));
        phone.login("u1");
        Activity index = openIndex();

        Intent tags = nextPage(index);
        assertNotNull("the index asks for the tags to follow", tags);
        assertEquals(HalfWindowActivity.class.getName(), tags.getComponent().getClassName());
        // The two numbers from guide(2, 3) reach the half-window page as its extras.
        assertEquals(2, tags.getIntExtra(HalfWindowActivity.EXTRA_CLOSE_POSITION, 0));
        assertEquals(3, tags.getIntExtra(HalfWindowActivity.EXTRA_LEAST_CHOSEN, 0));
        // The config request was sent with refresh set to false.
        assertEquals("false", phone.server.lastRequest("api/sns/v1/user/follow_tag/config").param("refresh"));
        // No client-error toast appeared while the tags were being asked for.
        assertFalse(LoopbackPhone.toastShown(index.getString(R.string.net_error_400_499)));
    }

    private static JsonObject guide(int closePosition, int leastChosen) {
        JsonObject guide = new JsonObject();
        guide.addProperty("exp_close_position", closePosition);
        guide.addProperty("exp_least_chosen", leastChosen);
        return guide;
    }

    /** The badge drawn over the Messages tab. */
    private static BadgeView messagesBadge(View tab) {
        // Every BadgeView under the window's root, gathered depth first by collect.
        List<BadgeView> badges = new ArrayList<>();
        collect(tab.getRootView(), badges);
        for (BadgeView badge : badges) {
            // Walks up each badge's parents; the first badge found to have the tab as an ancestor
            // is returned.
            for (ViewParent parent = badge.getParent(); parent != null; parent = parent.getParent()) {
                if (parent == tab) {
                    return badge;
                }
            }
        }
        throw new AssertionError("no badge on the Messages tab");
    }

    // Adds the view itself if it is a badge, then recurses into each child of a group, so badges
    // come out in depth-first order, each parent before its children.
    private static void collect(View view, List<BadgeView> badges) {
        if (view instanceof BadgeView) {
            badges.add((BadgeView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), badges);
            }
        }
    }

    /** The next page the activity started past the start-up permission request; null if none came. */
    private static Intent nextPage(Activity activity) {
        Intent next;
        do {
            next = LoopbackPhone.nextStarted(activity);
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** The next page the activity started; routing runs on a worker, so this waits for it. */
    private static Intent nextStarted(Activity activity, Duration delay) {
        // idleFor moves the main looper's clock forward by the delay and runs the tasks that fall
        // due within it.
        shadowOf(Looper.getMainLooper()).idleFor(delay);
        return LoopbackPhone.nextStarted(activity);
    }
}
