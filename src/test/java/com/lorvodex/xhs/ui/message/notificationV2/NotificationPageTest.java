/*
 * Robolectric tests that seed notices into the loopback server's message store, open the
 * notification page through the router as the message tab would, and then check the rows shown,
 * the paging requests sent and the read flags left in the store. Each test gets a fresh phone user
 * in startServer, whose server all helpers share, and stopServer tears it down. Seeding with
 * notice has to come before open, because the page reads the store when it loads. The helpers
 * rows, unread and pages only read state, so they can be polled inside awaitMain.
 */
package com.lorvodex.xhs.ui.message.notificationV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.index.home.PhoneUser;
import app.router.PageRouter;
import app.setting.SettingsTestEnv;
import server.ApiRequest;
import server.LoopbackServer;
import server.handlers.MessageServicesHandler;

/**
 * Job 34: the notification page lists the system (or push) notices the server holds, marks that
 * box read, and pages on from the last notice when the footer is tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class NotificationPageTest {
    private PhoneUser phone;
    private LoopbackServer server;

    @Before
    public void startServer() {
        phone = PhoneUser.start("u1");
        server = phone.server;
    }

    @After
    public void stopServer() {
        phone.stop();
    }

    // Builds one notice with a fixed time string and a content made from the title, so rows can be
    // matched by title alone, and hands it to MessageServicesHandler.deliver for the named box.
    private void notice(String box, String id, String title) {
        JsonObject notice = new JsonObject();
        notice.addProperty("id", id);
        notice.addProperty("title", title);
        notice.addProperty("content", title + " text");
        notice.addProperty("time", "1700000000");
        MessageServicesHandler.deliver(server.store(), box, notice);
    }

    /** Opens the page as PageRouter.openMsgNotificationV2 does with the message tab's extras. */
    private RecyclerView open(String type, int unread) {
        Bundle bundle = new Bundle();
        bundle.putString("notification_type", type);
        bundle.putInt("unread_count", unread);
        // Under Robolectric the router only queues the started activity, so the queued Intent is
        // taken from the application's shadow and opened on the phone, carrying exactly the extras
        // the router put in.
        PageRouter.openMsgNotificationV2(RuntimeEnvironment.getApplication(), bundle, -1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MsgNotificationV2Activity activity = phone.open(MsgNotificationV2Activity.class, intent);
        RecyclerView list = activity.findViewById(R.id.msg_notification_recycler_view);
        // The result of this wait is ignored, so if no item ever shows, open still returns and the
        // caller's own checks decide.
        LoopbackPhone.awaitMain(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Each row's notice title, or "footer" for the footer row. */
    private static List<String> rows(RecyclerView list) {
        // The texts it returns are discarded here; the titles are then read from the attached
        // child views.
        SettingsTestEnv.rowTexts(list);
        List<String> rows = new ArrayList<>();
        // Only laid-out children are walked, not the adapter, so the list reflects what is on
        // screen; a child with no title view is reported as the footer.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.msg_text_title);
            rows.add(title != null ? title.getText().toString() : "footer");
        }
        return rows;
    }

    private int unread(String box) {
        int count = 0;
        for (JsonObject message : server.store().list("message:" + box)) {
            // A message counts as unread when its read flag is false; a stored message without a
            // read property would make this throw.
            count += message.get("read").getAsBoolean() ? 0 : 1;
        }
        return count;
    }

    /** The "start" and "num" of each request the page made to a box, in order. */
    private List<String> pages(String path) {
        List<String> pages = new ArrayList<>();
        for (ApiRequest request : server.requests()) {
            if (request.path.endsWith(path)) {
                // Each request becomes a start/num string in request order, so a whole paging
                // sequence can be compared as one list.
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
        // The unread count of 2 goes into the bundle as the message tab would pass it.
        RecyclerView list = open("sysNotification", 2);

        assertEquals(Arrays.asList("Welcome", "Rules changed", "footer"), rows(list));
        // The first page to the sys box asks for as many notices as the unread count passed in,
        // and has no start value.
        assertEquals("/2", pages("sysmessage/sys").get(0));
        // Marking the box read happens after loading, so it is polled rather than checked at once.
        assertTrue(LoopbackPhone.awaitMain(() -> unread("sys") == 0));
        assertEquals("notification/sys", server.lastRequest("api/sns/v5/message").param("type"));
        // The push box is left alone: its one notice stays unread.
        assertEquals(1, unread("push"));
    }

    @Test
    public void anyOtherTypeListsPushNoticesAndPagesOnFromTheLastNoticeUntilAnEmptyPage() {
        notice("push", "p1", "First");
        notice("push", "p2", "Second");
        notice("push", "p3", "Third");
        RecyclerView list = open("pushNotification", 1);
        // each page laid out shows the footer, which asks for the next page
        LoopbackPhone.awaitMain(() -> rows(list).size() == 4 && pages("sysmessage/push").size() >= 3);

        assertEquals(Arrays.asList("First", "Second", "Third", "footer"), rows(list));
        // Trace: the first page asks for the unread count 1 and gets p1; the footer then asks from
        // p1 for 20 and gets p2 and p3; it asks again from p3, gets nothing, and the list ends.
        assertEquals(Arrays.asList("/1", "p1/20", "p3/20"), pages("sysmessage/push").subList(0, 3));
        assertEquals("notification/push", server.lastRequest("api/sns/v5/message").param("type"));
        // Child 3 is the footer; after the empty page its end view shows the text of the same
        // resource id that the empty-box test expects.
        TextView end = list.getChildAt(3).findViewById(R.id.msg_notification_endView);
        assertEquals(RuntimeEnvironment.getApplication().getString(2131824215), end.getText().toString());
    }

    @Test
    public void anEmptyBoxShowsTheEndFooter() {
        RecyclerView list = open("pushNotification", 1);
        // Here open may return without rows, so both the single footer row and its end text are
        // polled together.
        String theEnd = RuntimeEnvironment.getApplication().getString(2131824215);
        // the footer's next page is empty too, so the list ends there
        assertTrue(LoopbackPhone.awaitMain(() -> rows(list).equals(Arrays.asList("footer"))
                && theEnd.contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.msg_notification_endView)).getText())));
    }
}
