/*
 * Robolectric tests of push notifications. Pushes go into NotificationQueue either directly or
 * through the JPush receiver, and the tests poll the shadow NotificationManager until the expected
 * notification shows, then fire its intents. Folded pushes share one place in the shade, so each
 * check looks for a single notification by title and count rather than a growing list. The first
 * test runs the full app with its native libraries shadowed and a loopback server started; the
 * second drives only the queue and the broadcast receiver.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lorvodex.utils.XHSNotificationBroadcastReceiver;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.push.JPushEmptyActivity;
import com.lorvodex.xhs.v2.notifysettings.NotifySettingsActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import lib.core.push.launch.PushLaunchHelper;
import server.LoopbackServer;

/**
 * Job 36: a pushed message reaches the app's JPush receiver and is shown in the shade, folded ones
 * under one notification whose "next" button brings the earlier ones back; a tap opens the push's
 * link.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private Application app;
    private NotificationManager manager;
    private LoopbackServer server;
    /**
     * Set only by the full-app test; tearDown walks it down the lifecycle when present.
     */
    private ActivityController<JPushEmptyActivity> page;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        XYUtilsCenter.application = app;
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The queue is reached through static calls, so it is emptied here to make the counts
        // asserted below start at zero.
        NotificationQueue.clearNotifications();
    }

    private static NotificationBean push(String title, boolean folded) {
        // Every push opens the same settings link, and the key is built from the title, so two
        // pushes with different titles never share a key.
        return new NotificationBean(title, title + " text", "", "xhsdiscover://notification_setting", "", "lbl", "p1", "c1", folded, "", "key-" + title);
    }

    /** Shows the push as the push receiver hands it over, and waits until it is in the shade. */
    private Notification show(NotificationBean bean, int count) throws InterruptedException {
        NotificationQueue.addNotification(app, bean);
        return awaitShown(bean.getTitle(), count);
    }

    private Notification awaitShown(String title, int count) throws InterruptedException {
        // Polls for up to five seconds, idling the main looper each round so posted work runs, and
        // fails with the title when nothing matches.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            List<Notification> shown = shadowOf(manager).getAllNotifications();
            for (Notification notification : shown) {
                // Both the total and the title must match: with count 1, a second folded push
                // passes only if it replaced the first rather than adding a second notification.
                if (shown.size() == count && title.equals(notification.extras.getString(Notification.EXTRA_TITLE))) {
                    return notification;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("not shown: " + title);
    }

    private void broadcast(PendingIntent pending) {
        // Runs the receiver on the intent that the PendingIntent wraps, in the calling thread,
        // instead of sending it.
        Intent intent = shadowOf(pending).getSavedIntent();
        new XHSNotificationBroadcastReceiver().onReceive(app, intent);
    }

    @Test
    @Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
            instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
    public void pushedMessagesAreShownFoldedUnderOneNotificationAndATapOpensTheLink() throws Exception {
        server = LoopbackPhone.start();
        app = RuntimeEnvironment.getApplication();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The extra JSON carries the link as "payload" and sets "notification_folded", which the
        // checks below expect under the shared id.
        JPushMessageReceiver.deliver(app, message("Sale", "xhsdiscover://notification_setting"));
        awaitFolded("Sale");
        JPushMessageReceiver.deliver(app, message("Tips", "xhsdiscover://welcome_page"));
        Notification tips = awaitFolded("Tips");
        assertEquals("Tips text", tips.extras.getString(Notification.EXTRA_TEXT));

        // The first action brings the earlier message back, so Sale must then fill the slot with
        // its own text.
        tips.actions[0].actionIntent.send(); // "next (2)"
        Notification sale = awaitFolded("Sale");
        assertEquals("Sale text", sale.extras.getString(Notification.EXTRA_TEXT));

        sale.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        // Cleared after the tap, so the final assertion proves that opening the tapped push set
        // the flag again.
        PushLaunchHelper.Companion.setFromPush(false);
        page = Robolectric.buildActivity(JPushEmptyActivity.class, tap).setup();
        // Sale's link is the notification setting route, so the page that the push activity starts
        // must be the settings screen and not the welcome page of Tips.
        assertEquals(NotifySettingsActivityV2.class.getName(),
                LoopbackPhone.nextStarted(page.get()).getComponent().getClassName());
        assertTrue(PushLaunchHelper.Companion.isFromPush());
    }

    private static CustomMessage message(String title, String link) {
        CustomMessage message = new CustomMessage();
        message.title = title;
        message.message = title + " text";
        message.extra = "{\"payload\": \"" + link + "\", \"notification_folded\": true}";
        return message;
    }

    private Notification awaitFolded(String title) {
        Notification[] shown = new Notification[1];
        // Both folded messages are looked up under notification id 51, so a later one is expected
        // to replace the earlier one there.
        assertTrue(title, LoopbackPhone.awaitMain(() -> (shown[0] = shadowOf(manager).getNotification(51)) != null
                && title.equals(shown[0].extras.getString(Notification.EXTRA_TITLE))));
        return shown[0];
    }

    @After
    public void tearDown() {
        // Only the full-app test sets page and server, so both may be null here.
        if (page != null) {
            page.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void foldedPushesShareOneNotificationWhoseNextButtonBringsTheEarlierBackAndDeleteEmptiesTheQueue()
            throws InterruptedException {
        show(push("First", true), 1);
        Notification second = show(push("Second", true), 1);
        // One notification is shown while both pushes stay queued.
        assertEquals(2, NotificationQueue.getNotificationCount());
        assertEquals("下一条 (2)", second.actions[0].title.toString());
        // Auto-cancel is off, so a tap does not remove the folded notification.
        assertTrue((second.flags & Notification.FLAG_AUTO_CANCEL) == 0);

        // The next action shows the earlier push and drops the current one: the queue falls to one
        // and, with nothing left behind it, no action button is shown.
        broadcast(second.actions[0].actionIntent);
        Notification first = awaitShown("First", 1);
        assertEquals(1, NotificationQueue.getNotificationCount());
        assertEquals(0, first.actions == null ? 0 : first.actions.length);

        // Dismissing the last notification empties the queue.
        broadcast(first.deleteIntent);
        assertEquals(0, NotificationQueue.getNotificationCount());
    }
}
