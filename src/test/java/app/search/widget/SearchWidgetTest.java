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
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.v2.notifysettings.NotifySettingsActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.prefs.WidgetPrefs;
import lib.core.config.ApiServiceProvider;
import app.setting.SettingsTestEnv;
import server.LoopbackServer;

/**
 * Job 39: turning the widget switch on in the notification settings starts the resident service,
 * whose ongoing notification shows the search box; later words may then replace it in the background.
 * Pending until IndexActivityV2 (start-up cycle) builds: the notification's tap names it by class.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchWidgetTest {
    private LoopbackServer server;

    @Before
    public void startServer() {
        SettingsTestEnv.usePreferences();
        server = SettingsTestEnv.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theWidgetSwitchPutsTheSearchBoxInTheShade() {
        Application app = RuntimeEnvironment.getApplication();
        ApiServiceProvider.getConfigStore().setValue("Android_notification_widgets", 1);
        NotifySettingsActivityV2 activity = Robolectric.buildActivity(NotifySettingsActivityV2.class).setup().get();
        SettingsTestEnv.idle();
        SwitchCompat widgetSwitch = activity.findViewById(R.id.notifyWidgetSwitch);
        assertEquals(View.VISIBLE, widgetSwitch.getVisibility());

        widgetSwitch.performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(NotificationWidgetsService.class.getName(), start.getComponent().getClassName());
        assertTrue(WidgetPrefs.dialogComponent.isShown());

        NotificationWidgetsService service = Robolectric.buildService(NotificationWidgetsService.class, start).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(52, shadowOf(service).getLastForegroundNotificationId());
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        TextView word = shown.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.mSearchTextView);
        assertEquals(app.getString(R.string.cupid_widgets_search_word), word.getText().toString());
    }
}
