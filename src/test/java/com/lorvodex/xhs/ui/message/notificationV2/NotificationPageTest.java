package com.lorvodex.xhs.ui.message.notificationV2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvodex.xhs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.messages.MessageTestApi;
import app.setting.SettingsTestEnv;
import server.ApiRequest;
import server.LoopbackServer;
import server.handlers.MessageServicesHandler;

/**
 * Job 34: the notification page lists the system (or push) notices the server holds, marks that
 * box read, and pages on from the last notice when the footer is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPageTest {
    private LoopbackServer server;

    @Before
    public void startServer() {
        SettingsTestEnv.usePreferences();
        SettingsTestEnv.useImages();
        server = MessageTestApi.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void notice(String box, String id, String title) {
        JsonObject notice = new JsonObject();
        notice.addProperty("id", id);
        notice.addProperty("title", title);
        notice.addProperty("content", title + " text");
        notice.addProperty("time", "1700000000");
        MessageServicesHandler.deliver(server.store(), box, notice);
    }

    /** Opens the page with the extras the message tab's link hands PageRouter.openMsgNotificationV2. */
    private RecyclerView open(String type, int unread) {
        Bundle bundle = new Bundle();
        bundle.putString("notification_type", type);
        bundle.putInt("unread_count", unread);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgNotificationV2Activity.class).putExtras(bundle);
        MsgNotificationV2Activity activity = Robolectric.buildActivity(MsgNotificationV2Activity.class, intent).setup().get();
        SettingsTestEnv.idle();
        return activity.findViewById(R.id.msg_notification_recycler_view);
    }

    /** Each row's notice title, or "footer" for the footer row. */
    private static List<String> rows(RecyclerView list) {
        SettingsTestEnv.rowTexts(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.msg_text_title);
            rows.add(title != null ? title.getText().toString() : "footer");
        }
        return rows;
    }

    private int unread(String box) {
        int count = 0;
        for (JsonObject message : server.store().list("message:" + box)) {
            count += message.get("read").getAsBoolean() ? 0 : 1;
        }
        return count;
    }

    /** The "start" and "num" of each request the page made to a box, in order. */
    private List<String> pages(String path) {
        List<String> pages = new ArrayList<>();
        for (ApiRequest request : server.requests()) {
            if (request.path.endsWith(path)) {
                pages.add(request.param("start") + "/" + request.param("num"));
            }
        }
        return pages;
    }

    @Test
    public void systemNoticesAreListedAndTheirBoxIsMarkedRead() {
        notice("sys", "s1", "Welcome");
        notice("sys", "s2", "Rules changed");
        notice("push", "p1", "A push");
        RecyclerView list = open("sysNotification", 2);

        assertEquals(Arrays.asList("Welcome", "Rules changed", "footer"), rows(list));
        assertEquals("/2", pages("sysmessage/sys").get(0));
        assertEquals("notification/sys", server.lastRequest("api/sns/v5/message").param("type"));
        assertEquals(0, unread("sys"));
        assertEquals(1, unread("push"));
    }

    @Test
    public void anyOtherTypeListsPushNoticesAndPagesOnFromTheLastNoticeUntilAnEmptyPage() {
        notice("push", "p1", "First");
        notice("push", "p2", "Second");
        notice("push", "p3", "Third");
        RecyclerView list = open("pushNotification", 1);
        rows(list);
        SettingsTestEnv.idle();

        assertEquals(Arrays.asList("First", "Second", "Third", "footer"), rows(list));
        assertEquals(Arrays.asList("/1", "p1/20", "p3/20"), pages("sysmessage/push").subList(0, 3));
        assertEquals("notification/push", server.lastRequest("api/sns/v5/message").param("type"));
        TextView end = list.getChildAt(3).findViewById(R.id.msg_notification_endView);
        assertEquals(RuntimeEnvironment.getApplication().getString(2131824215), end.getText().toString());
    }
}
