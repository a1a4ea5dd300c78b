/*
 * Follows the new-followers list on a phone user backed by a loopback server. setUp turns
 * notifications off and delivers a single "follow/you" message from user u9 (Ann), whose
 * relationship is "fans". The test opens the message page with target 3, waits for the first row's
 * follow button, taps it and checks three outcomes: the new label, the server's follow request and
 * stored relationship, and the notification prompt.
 */
package com.lorvodex.xhs.ui.message.inner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.notification.NotificationAuthorizationTranslucentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.index.home.PhoneUser;
import server.handlers.MessageServicesHandler;

/**
 * Job 32 (new followers): the new-followers list shows who followed the user; following one back
 * is kept by the server, the row says so, and the app then asks to turn notifications on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class NewFollowersJobTest {
    private PhoneUser phone;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Notifications are off, so the app has a reason to open its notification prompt after the
        // follow-back.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        phone = PhoneUser.start("me");
        JsonObject user = new JsonObject();
        user.addProperty("userid", "u9");
        user.addProperty("nickname", "Ann");
        // With "fans", the row offers to follow back (回粉) rather than showing that the user is
        // already followed.
        user.addProperty("fstatus", "fans");
        JsonObject follow = new JsonObject();
        follow.addProperty("type", "follow/you");
        follow.addProperty("score", 1);
        follow.addProperty("title", "Ann");
        follow.add("user", user);
        // Stored under the "connections" message type, which the test later reads back as the
        // "message:connections" list.
        MessageServicesHandler.deliver(phone.server.store(), "connections", follow);
    }

    @After
    public void tearDown() {
        phone.stop();
    }

    @Test
    public void followingANewFollowerBackIsKeptShownAndAsksForNotifications() {
        // the new-followers entry of the message tab (PageRouter's follow list)
        MsgActivity page = phone.open(Routers.build("xhsdiscover://message_inner").withInt("target", 3), MsgActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_my_msgs);
        // The list fills asynchronously; the wait ends only once the first row is bound with its
        // follow button.
        assertTrue(LoopbackPhone.awaitMain(() -> list.getChildCount() > 0
                && list.getChildAt(0).findViewById(R.id.follow_iv) != null));
        TextView follow = list.getChildAt(0).findViewById(R.id.follow_iv);
        assertEquals("回粉", follow.getText().toString());

        follow.performClick();
        // The label changes only after the follow request completes, so the wait covers the round
        // trip.
        assertTrue(LoopbackPhone.awaitMain(() -> "已关注".equals(follow.getText().toString())));

        assertEquals("u9", phone.server.lastRequest("api/sns/v1/user/follow").param("oid"));
        JsonObject sender = phone.server.store().list("message:connections").get(0).getAsJsonObject("user");
        // The server updated its stored sender from "fans" to "follows".
        assertEquals("follows", sender.get("fstatus").getAsString());
        // The prompt is started on the application, so it is read from the application's recorded
        // starts.
        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NotificationAuthorizationTranslucentActivity.class.getName(), prompt.getComponent().getClassName());
    }
}
