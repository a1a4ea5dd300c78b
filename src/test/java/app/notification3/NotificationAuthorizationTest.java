/*
 * Checks when and how the app asks the user to turn notifications on. setUp clears the default
 * shared preferences and switches notifications off in the shadow manager, so each test starts
 * with no stored session and a reason to ask. Two tests post follow, message and collect events
 * through NotificationEventHandler and read the intent of the started activity. The others call
 * checkNotificationPermission directly to test the limits per trigger and per session, the case
 * where notifications are already on, and session expiry.
 */
package app.notification3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.matrix.followfeed.widgets.CollectSuccessTipView;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.notification.NotificationAuthorizationEvent;
import com.lorvodex.xhs.notification.NotificationAuthorizationTranslucentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import lib.core.comm.bus.ServiceLocator;

import app.eventbus.RxBus;
import app.follow.event.FollowChangedEvent;
import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.TriggerInfo;
import app.tracker.TrackEvent;
import app.tracker.TrackerEventSink;

/**
 * Job 38: a trigger (follow, comment, message ...) asks the user to turn notifications on.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationAuthorizationTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        XYUtilsCenter.application = app;
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        // Notifications being off is the precondition for any prompt.
        // nothingIsAskedWhileNotificationsAreOn reverses it.
        notificationsEnabled(false);
    }

    private void notificationsEnabled(boolean enabled) {
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(enabled);
    }

    private boolean trigger(String type) {
        // Builds a new checker for one trigger type. Its result tells whether the prompt is
        // allowed, and every allowed call counts against the session's limits.
        return new NotificationAuthorization(app, new NotificationAuthorizationEvent(type, "")).checkNotificationPermission();
    }

    @After
    public void tearDown() {
        // Unregisters the handler so its subscriptions do not react in the next test.
        NotificationEventHandler.unregister();
    }

    @Test
    public void followTriggerShowsThePromptAndConfirmOpensTheNotificationSettings() {
        // as the app starts it: init and register, then a follow is announced on the bus
        NotificationEventHandler.init(app);
        NotificationEventHandler.register();
        RxBus.post(new FollowChangedEvent("u2", false));
        // An unfollow starts nothing. Only a follow event with true triggers the prompt.
        assertNull(shadowOf(app).getNextStartedActivity());
        RxBus.post(new FollowChangedEvent("u2", true));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationAuthorizationTranslucentActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<NotificationAuthorizationTranslucentActivity> controller =
                Robolectric.buildActivity(NotificationAuthorizationTranslucentActivity.class, started).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog);
        // A follow without a text of its own gets the follow text.
        TextView desc = dialog.findViewById(R.id.mDescTextView);
        assertEquals("打开通知，TA发了新笔记第一时间告诉你", desc.getText().toString());
        // Showing the dialog records a modal_show tracking event for the target.
        assertEquals(ActionType.modal_show, lastTarget().getStatus());

        // the device's settings app answers the app notification settings
        Intent settingsIntent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "NotificationSettings";
        // The confirm click is expected to start the app notification settings action, so the
        // package manager is given an activity that resolves it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(settingsIntent, settingsApp);
        dialog.findViewById(R.id.mPositiveTextView).performClick();
        assertEquals(ActionType.target_confirm, lastTarget().getStatus());
        // The confirm event carries the follow trigger type in its TriggerInfo.
        assertEquals("trigger_type_follow", TrackerEventSink.lastEvents().get(TrackerEventSink.lastEvents().size() - 1)
                .get(TriggerInfo.class).getTriggerType());
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        // Runs what the click posted to the main looper before the finishing check.
        shadowOf(Looper.getMainLooper()).idle();
        // the dialog was the screen's only content, so the screen is gone with it
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void messageClicksAndCollectsAreTriggersOfTheirOwn() {
        NotificationEventHandler.init(app);
        NotificationEventHandler.register();
        ServiceLocator.post(new Event("event_name_msg_onclick"));
        Intent started = shadowOf(app).getNextStartedActivity();
        // The started intent carries the event under the notify_auth extra, and its trigger type
        // names the source.
        NotificationAuthorizationEvent event = started.getParcelableExtra("notify_auth");
        assertEquals("trigger_type_msg", event.getTriggerType());
        // A collect reaches the prompt through CollectSuccessTipView instead of an event name, and
        // still gets a trigger type of its own.
        CollectSuccessTipView.Companion.notifyCollected();
        event = shadowOf(app).getNextStartedActivity().getParcelableExtra("notify_auth");
        assertEquals("trigger_type_collect", event.getTriggerType());
        // a name nobody subscribed to triggers nothing
        ServiceLocator.post(new Event("event_name_unknown"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void eachTriggerAsksOncePerSessionAndASessionAsksAtMostThreeTimes() {
        // Order matters here. Follow, comment and msg use up the session's three asks. The
        // repeated follow is refused because it has already asked, and collect is refused because
        // the limit is reached.
        assertTrue(trigger("trigger_type_follow"));
        assertFalse(trigger("trigger_type_follow"));
        assertTrue(trigger("trigger_type_comment"));
        assertTrue(trigger("trigger_type_msg"));
        assertFalse(trigger("trigger_type_collect"));
        // a forced notice asks whatever was asked before
        assertTrue(trigger("trigger_type_force_notice"));
    }

    @Test
    public void nothingIsAskedWhileNotificationsAreOn() {
        notificationsEnabled(true);
        assertFalse(trigger("trigger_type_follow"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aSessionOlderThanSevenDaysStartsOver() {
        assertTrue(trigger("trigger_type_follow"));
        // Moving the stored session start back eight days, past the seven-day span, and then
        // calling resetExpiredSession lets the same follow trigger ask again.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putLong(NotificationAuthorization.KEY_SESSION, System.currentTimeMillis() - 8L * 86400000L).commit();
        AuthorizationTracker.INSTANCE.resetExpiredSession();
        assertTrue(trigger("trigger_type_follow"));
    }

    @Test
    public void promptWithoutAnEventClosesAtOnce() {
        // Started without the notify_auth extra, the prompt has nothing to show and finishes
        // during setup.
        NotificationAuthorizationTranslucentActivity activity = Robolectric.buildActivity(
                NotificationAuthorizationTranslucentActivity.class, new Intent(app, NotificationAuthorizationTranslucentActivity.class)).setup().get();
        assertTrue(activity.isFinishing());
    }

    /**
     * Reads the ItemInfo of the most recent tracked event, and throws if nothing has been tracked.
     */
    private static ItemInfo lastTarget() {
        List<TrackEvent> events = TrackerEventSink.lastEvents();
        return events.get(events.size() - 1).get(ItemInfo.class);
    }
}
