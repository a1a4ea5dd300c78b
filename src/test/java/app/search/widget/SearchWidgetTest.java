/*
 * Drives the notification settings screen under Robolectric against a loopback server, turns the
 * widget switch on, and follows the service start that this causes through to its foreground
 * notification. The server is started before each test and stopped after it, together with the
 * screen's controller, so the test must assign page. The remote config value is set before the
 * activity is built, and the test then waits for the switch to become visible. Service starts left
 * over from the screen's own start-up are drained before the click, so the next start read is the
 * click's.
 */
package app.search.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lorvodex.widget.NotificationWidgetsService;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.v2.notifysettings.NotifySettingsActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.prefs.WidgetPrefs;
import lib.core.config.ApiServiceProvider;
import server.LoopbackServer;

/**
 * Job 39: turning the widget switch on in the notification settings starts the resident service,
 * whose ongoing notification shows the search box; later words may then replace it in the background.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class SearchWidgetTest {
    // Started per test in startServer and stopped in stopServer.
    private LoopbackServer server;
    // Built inside the test; stopServer takes it through pause, stop and destroy.
    private ActivityController<NotifySettingsActivityV2> page;

    @Before
    public void startServer() {
        server = LoopbackPhone.start();
    }

    @After
    public void stopServer() {
        // Follows the usual lifecycle order, and the activity is torn down before the server is
        // stopped.
        page.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void theWidgetSwitchPutsTheSearchBoxInTheShade() {
        Application app = RuntimeEnvironment.getApplication();
        ApiServiceProvider.getConfigStore().setValue("Android_notification_widgets", 1);
        page = Robolectric.buildActivity(NotifySettingsActivityV2.class).setup();
        SwitchCompat widgetSwitch = page.get().findViewById(R.id.notifyWidgetSwitch);
        // awaitMain's boolean result is asserted, so a switch that never becomes visible fails the
        // test here.
        assertTrue(LoopbackPhone.awaitMain(() -> widgetSwitch.getVisibility() == View.VISIBLE));

        // Consumes every queued service start, so the getNextStartedService call after the click
        // returns the start the click caused and not an older one.
        while (shadowOf(app).getNextStartedService() != null) {
            // the services the start began (the long link's)
        }
        widgetSwitch.performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(NotificationWidgetsService.class.getName(), start.getComponent().getClassName());
        // The click also shows the dialog held in WidgetPrefs' static dialogComponent.
        assertTrue(WidgetPrefs.dialogComponent.isShown());

        // Builds the service from the exact intent the click started, then runs create and one
        // startCommand with flags 0 and start id 1, which is the path that posts the foreground
        // notification.
        NotificationWidgetsService service = Robolectric.buildService(NotificationWidgetsService.class, start).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(52, shadowOf(service).getLastForegroundNotificationId());
        // The ongoing flag keeps the notification from being cleared by the user.
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The RemoteViews are inflated into a throwaway FrameLayout parent, so the search text
        // view can be read as the shade would show it.
        TextView word = shown.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.mSearchTextView);
        // No word has come in the background yet, so the box shows the default search word string.
        assertEquals(app.getString(R.string.cupid_widgets_search_word), word.getText().toString());
    }
}
