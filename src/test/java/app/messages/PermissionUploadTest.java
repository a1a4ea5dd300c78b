/*
 * Checks the once-a-day report of whether notifications are allowed.
 * PermissionChecker2.reportTrack, or a TrackJob named ULAutTrack, sends a tracker event whose
 * ItemInfo status is push on or push off, then stores today's date in AppSettings so a second run
 * on the same day sends nothing. setUp clears the stored date and turns notifications off through
 * the shadow NotificationManager. pushStates picks these two statuses out of the tracker's recent
 * events, and tests compare counts against a baseline because the event sink is shared.
 */
package app.messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.lorvodex.utils.XYUtilsCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.main.storage.KeyValueStore;
import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.settings.AppSettings;
import app.tracker.TrackEvent;
import app.tracker.TrackerEventSink;

/**
 * Job 38 (second half): once a day, when the home index starts, whether notifications are on is
 * reported to the tracker.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionUploadTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        XYUtilsCenter.application = app;
        KeyValueStore.appContext = app;
        KeyValueStore.useSharedPreferences = true;
        // An empty stored date means nothing has been reported yet, so the first run in each test
        // reports.
        AppSettings.setStringUploadedAuthorityDate("");
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
    }

    /**
     * Uses the same format the checker stores, so today's date can be compared as a plain string.
     */
    private static String today() {
        return PermissionChecker2.DATE_FORMAT.format(new Date());
    }

    /**
     * Keeps only events whose ItemInfo status is push on or push off, in the order the sink
     * returns them.
     */
    private static List<TrackEvent> pushStates() {
        List<TrackEvent> states = new ArrayList<>();
        for (TrackEvent event : TrackerEventSink.lastEvents()) {
            ItemInfo item = event.get(ItemInfo.class);
            if (item != null && (item.getStatus() == ActionType.os_privilege_push_on || item.getStatus() == ActionType.os_privilege_push_off)) {
                states.add(event);
            }
        }
        return states;
    }

    @Test
    public void theIndexStartReportsTheNotificationStateAndNotesTheDay() throws InterruptedException {
        int before = pushStates().size();
        // as IndexController.initStartupTask does
        PermissionChecker2.INSTANCE.reportTrack(app);
        // reportTrack finishes off the test thread, so the stored date is polled every 20 ms for
        // up to 5 seconds.
        long end = System.currentTimeMillis() + 5000;
        while (!today().equals(AppSettings.getStringUploadedAuthorityDate()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(today(), AppSettings.getStringUploadedAuthorityDate());
        List<TrackEvent> states = pushStates();
        assertEquals(before + 1, states.size());
        // Notifications were turned off in setUp, so the newest state event must be push off.
        assertEquals(ActionType.os_privilege_push_off, states.get(states.size() - 1).get(ItemInfo.class).getStatus());
    }

    @Test
    public void aDayAlreadyReportedSendsNothingButAnUnreadableDateReportsAgain() {
        AppSettings.setStringUploadedAuthorityDate(today());
        int before = pushStates().size();
        // execute runs on this thread, so the count can be checked right away. With today's date
        // already stored, the count does not change.
        new TrackJob(app, "ULAutTrack").execute();
        assertEquals(before, pushStates().size());

        // A stored date the format cannot read is not taken as today: the job reports again, this
        // time with notifications on, and stores today's date.
        AppSettings.setStringUploadedAuthorityDate("14.12.2026");
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        new TrackJob(app, "ULAutTrack").execute();
        List<TrackEvent> states = pushStates();
        assertEquals(before + 1, states.size());
        assertEquals(ActionType.os_privilege_push_on, states.get(states.size() - 1).get(ItemInfo.class).getStatus());
        assertEquals(today(), AppSettings.getStringUploadedAuthorityDate());
    }
}
