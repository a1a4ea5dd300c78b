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
import com.lorvodex.xhs.push.JPushEmptyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Job 36: a received push is shown in the shade and its tap opens the push click activity with
 * the push's route; folded pushes share one notification whose "next" button brings the earlier
 * ones back.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private Application app;
    private NotificationManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        XYUtilsCenter.application = app;
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationQueue.clearNotifications();
    }

    private static NotificationBean push(String title, boolean folded) {
        return new NotificationBean(title, title + " text", "", "xhsdiscover://notification_setting", "", "lbl", "p1", "c1", folded, "", "key-" + title);
    }

    /** Shows the push as the push receiver hands it over, and waits until it is in the shade. */
    private Notification show(NotificationBean bean, int count) throws InterruptedException {
        NotificationQueue.addNotification(app, bean);
        return awaitShown(bean.getTitle(), count);
    }

    private Notification awaitShown(String title, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            List<Notification> shown = shadowOf(manager).getAllNotifications();
            for (Notification notification : shown) {
                if (shown.size() == count && title.equals(notification.extras.getString(Notification.EXTRA_TITLE))) {
                    return notification;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("not shown: " + title);
    }

    private void broadcast(PendingIntent pending) {
        Intent intent = shadowOf(pending).getSavedIntent();
        new XHSNotificationBroadcastReceiver().onReceive(app, intent);
    }

    @Test
    public void aPushIsShownAndItsTapOpensThePushClickActivityWithItsRoute() throws InterruptedException {
        Notification shown = show(push("Hello", false), 1);

        assertEquals("Hello text", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(JPushEmptyActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("xhsdiscover://notification_setting", tap.getStringExtra("payload"));
        assertEquals("c1", tap.getStringExtra("cid"));
        assertEquals(0, NotificationQueue.getNotificationCount());
    }

    @Test
    public void foldedPushesShareOneNotificationWhoseNextButtonBringsTheEarlierBackAndDeleteEmptiesTheQueue()
            throws InterruptedException {
        show(push("First", true), 1);
        Notification second = show(push("Second", true), 1);
        assertEquals(2, NotificationQueue.getNotificationCount());
        assertEquals("下一条 (2)", second.actions[0].title.toString());
        assertTrue((second.flags & Notification.FLAG_AUTO_CANCEL) == 0);

        broadcast(second.actions[0].actionIntent);
        Notification first = awaitShown("First", 1);
        assertEquals(1, NotificationQueue.getNotificationCount());
        assertEquals(0, first.actions == null ? 0 : first.actions.length);

        broadcast(first.deleteIntent);
        assertEquals(0, NotificationQueue.getNotificationCount());
    }
}
