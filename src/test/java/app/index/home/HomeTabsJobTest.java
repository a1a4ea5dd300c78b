package app.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.gson.JsonObject;
import com.lorvodex.register.halfwindow.HalfWindowActivity;
import com.lorvodex.update.UpdateDialogActivity;
import com.lorvodex.widgets.BadgeView;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.activity.SplashActivity;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.index.v2.IndexActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.handlers.MessageServicesHandler;

/**
 * The home index's tab bar for a logged-in user, from the launcher on: the post tab hands over to
 * the publishing module (here absent, so its routes answer with the update page), and the unread
 * counts of the server's message summary reach the Messages tab's badge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class HomeTabsJobTest {

    private PhoneUser phone;

    @Before
    public void setUp() {
        phone = PhoneUser.start();
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    /** The launcher opens the splash, which routes on to the index; the user logs in there. */
    private Activity openIndexLoggedIn() {
        SplashActivity splash = phone.open(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Intent next = nextStarted(splash, Duration.ofMillis(1800));
        assertNotNull("the splash routes on", next);
        assertEquals(IndexActivityV2.class.getName(), next.getComponent().getClassName());
        Activity index = phone.open(IndexActivityV2.class, next);
        phone.login("u1");
        return index;
    }

    @Test
    public void thePostTabStartsANewNoteThroughThePublishingModule() {
        Activity index = openIndexLoggedIn();

        assertTrue(index.findViewById(R.id.index_post).performClick());
        Intent post = nextStarted(index, Duration.ofMillis(200));
        assertNotNull("the post tab opens a page", post);
        assertEquals(UpdateDialogActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("startPostNote", post.getStringExtra("source"));
    }

    @Test
    public void unreadCountsOfTheMessageSummaryShowOnTheMessagesTab() {
        for (String box : new String[]{"likes", "likes", "connections"}) {
            MessageServicesHandler.deliver(phone.server.store(), box, new JsonObject());
        }
        Activity index = openIndexLoggedIn();

        BadgeView badge = messagesBadge(index.findViewById(R.id.index_message));
        assertTrue("the login's message check reaches the badge",
                LoopbackPhone.awaitMain(() -> badge.getVisibility() == View.VISIBLE));
        assertEquals("3", badge.getText().toString());
        assertNotNull(phone.server.lastRequest("api/sns/v6/message/detect"));
    }

    @Test
    public void aReturningUserIsAskedForTheTagsToFollowAsTheServerSays() {
        phone.server.store().put("follow_tag_guides", "session-u1", guide(2, 3));
        phone.login("u1");
        SplashActivity splash = phone.open(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Intent next = nextStarted(splash, Duration.ofMillis(1800));
        assertEquals(IndexActivityV2.class.getName(), next.getComponent().getClassName());
        Activity index = phone.open(IndexActivityV2.class, next);

        Intent tags;
        do { // past the start-up permission request
            tags = LoopbackPhone.nextStarted(index);
        } while (tags != null && tags.getComponent() == null);
        assertNotNull("the index asks for the tags to follow", tags);
        assertEquals(HalfWindowActivity.class.getName(), tags.getComponent().getClassName());
        assertEquals(2, tags.getIntExtra(HalfWindowActivity.EXTRA_CLOSE_POSITION, 0));
        assertEquals(3, tags.getIntExtra(HalfWindowActivity.EXTRA_LEAST_CHOSEN, 0));
        assertEquals("false", phone.server.lastRequest("api/sns/v1/user/follow_tag/config").param("refresh"));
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
        List<BadgeView> badges = new ArrayList<>();
        collect(tab.getRootView(), badges);
        for (BadgeView badge : badges) {
            for (ViewParent parent = badge.getParent(); parent != null; parent = parent.getParent()) {
                if (parent == tab) {
                    return badge;
                }
            }
        }
        throw new AssertionError("no badge on the Messages tab");
    }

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

    /** The next page the activity started; routing runs on a worker, so this waits for it. */
    private static Intent nextStarted(Activity activity, Duration delay) {
        shadowOf(Looper.getMainLooper()).idleFor(delay);
        return LoopbackPhone.nextStarted(activity);
    }
}
