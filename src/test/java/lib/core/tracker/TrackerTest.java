/*
 * Starts the tracker with a recording info provider and a subscription to its behaviour subject,
 * then tracks events through ShareSheetBuilder. RecordingProvider writes one string per call into
 * handed: the event type, action, send mode and session index for ordinary events, or an APM or
 * heart-beat marker. heard collects every published TrackerRecord. The tests compare these lists
 * in order: session actions go as signals, other native and hybrid events go as batch, APM events
 * go through onTrackEventCustom, and a foreground report triggers the heart beat.
 */
package lib.core.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.proto.model.ActionType;
import app.tracker.ShareEventType;
import app.tracker.ShareSheetBuilder;
import kotlin.Unit;
import lib.core.tracker.config.TrackerInfoProvider;
import lib.core.tracker.config.TrackerSettings;
import lib.core.tracker.event.EventType;
import lib.core.tracker.event.SendMode;
import proto.data.tracker.apm.ApmTrackerData;
import proto.data.tracker.model.TrackerEventData;
import tracking.proto.schema.model.TrackerRecord;

/**
 * The tracker as BaseApplication.initTracker starts it: events built with ShareSheetBuilder reach
 * the app's info provider (which hands them to the emitters) and the tracker's listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    /**
     * Filled by RecordingProvider in call order and compared as an ordered list.
     */
    private final List<String> handed = new ArrayList<>();
    /**
     * Records published on the behaviour subject, which reach listeners even when the provider is
     * handed nothing.
     */
    private final List<TrackerRecord> heard = new ArrayList<>();

    @Before
    public void startTracker() {
        TrackerSettings settings = new TrackerSettings(RuntimeEnvironment.getApplication(), true);
        // session_start and session_end are the normalized actions; the first test expects
        // session_start sent as a signal and page_end in a batch.
        settings.setNormalizedActions(Arrays.asList(ActionType.session_start, ActionType.session_end));
        settings.setHeartBeatEnabled(true);
        settings.setInfoProvider(new RecordingProvider());
        settings.build();
        // init then start; stoppedTrackerHandsNothingOn re-inits without start to get a stopped
        // tracker.
        Tracker.init(settings).start();
        Agent.getTrackerConfiguration().getTrackerBehaviorSubject().subscribe(heard::add);
    }

    /**
     * Builds one event the way app code does: the type is set, the lambda fills in the action, and
     * track sends it; the lambda returns Unit.INSTANCE because it is a Kotlin function.
     */
    private static void track(ActionType action, ShareEventType type) {
        ShareSheetBuilder builder = new ShareSheetBuilder();
        builder.setEventType(type);
        builder.withEvent(event -> {
            event.setAction(action);
            return Unit.INSTANCE;
        });
        builder.track();
    }

    @Test
    public void sessionActionsGoAloneOtherEventsMayWait() {
        track(ActionType.session_start, ShareEventType.EVENT_TYPE_NATIVE);
        track(ActionType.page_end, ShareEventType.EVENT_TYPE_NATIVE);
        track(ActionType.page_end, ShareEventType.EVENT_TYPE_HYBRID);

        // A native event is handed as EVENT_TYPE_TRACKER while a hybrid one keeps its type, and
        // the session index climbs by one per event, from #1 to #3.
        assertEquals(Arrays.asList(
                "EVENT_TYPE_TRACKER session_start TRACKER_SIGNALE #1",
                "EVENT_TYPE_TRACKER page_end TRACKER_BATCH #2",
                "EVENT_TYPE_HYBRID page_end TRACKER_BATCH #3"), handed);
        assertEquals(3, heard.size());
        assertEquals(ActionType.session_start, heard.get(0).getEvent().getAction());
    }

    @Test
    public void apmEventsTakeTheApmPathAndForegroundBeatsTheHeart() {
        track(ActionType.page_end, ShareEventType.EVENT_TYPE_APM);
        // Stores 1000 as the last foreground time and calls onTrackHeartBeat, which the provider
        // allows because shouldOpenHeartBeat returns true.
        Tracker.trackForeground(1000L);

        assertEquals(Arrays.asList("APM EVENT_TYPE_APM page_end", "heart beat"), handed);
        assertEquals(1000L, Tracker.getInstance().getLastForegroundTime());
    }

    @Test
    public void stoppedTrackerHandsNothingOn() {
        TrackerSettings settings = new TrackerSettings(RuntimeEnvironment.getApplication(), true);
        settings.setInfoProvider(new RecordingProvider());
        // Re-initialising without start leaves the tracker stopped: the provider gets nothing,
        // while the record still reaches the subscription made in startTracker, so heard holds
        // one.
        Tracker.init(settings);
        track(ActionType.page_end, ShareEventType.EVENT_TYPE_NATIVE);
        assertTrue(handed.isEmpty());
        assertEquals(1, heard.size());
    }

    /**
     * An inner class, so it writes into this test instance's handed list; all identity and
     * location getters return fixed values.
     */
    private final class RecordingProvider implements TrackerInfoProvider {
        @Override public void onTrackEvent(EventType type, TrackerEventData data, byte[] bytes, SendMode mode) {
            handed.add(type + " " + data.getEvent().getAction() + " " + mode + " #" + data.getApp().getSessionIndex());
        }
        @Override public void onTrackEventCustom(EventType type, ApmTrackerData data, byte[] bytes, SendMode mode) {
            handed.add("APM " + type + " " + data.getEvent().getAction());
        }
        @Override public void onTrackHeartBeat() { handed.add("heart beat"); }
        @Override public boolean shouldOpenHeartBeat() { return true; }
        @Override public String getAAId() { return ""; }
        @Override public String getExperimentIdV2() { return ""; }
        @Override public String getExperimentIds() { return ""; }
        @Override public String getFid() { return ""; }
        @Override public double getLat() { return 0; }
        @Override public String getLaunchId() { return ""; }
        @Override public boolean getLaunchStatus() { return true; }
        @Override public int getLoginRole() { return 0; }
        @Override public double getLon() { return 0; }
        @Override public String getOAId() { return ""; }
        @Override public boolean getSkinDarkStatus() { return false; }
        @Override public String getUUId() { return ""; }
        @Override public String getUserId() { return ""; }
        @Override public String getUserToken() { return ""; }
        @Override public String getVAId() { return ""; }
        @Override public boolean isDevelopment() { return true; }
        @Override public boolean isDisableCollectDenyPermission() { return true; }
        @Override public boolean isOnJPush() { return false; }
    }
}
