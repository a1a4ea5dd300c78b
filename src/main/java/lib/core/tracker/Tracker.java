/*
 * A process-wide tracker that each init replaces; init also copies the settings' session id into
 * the shared configuration. track() always publishes the event to the configuration's stream, and
 * once start() has run it hands the event to dispatch. dispatch picks the send mode, numbers
 * non-APM events and passes them with their bytes to the info provider. trackForeground records
 * the time and may ask the provider for a heart beat.
 */
package lib.core.tracker;

import java.util.UUID;

import app.proto.model.ActionType;
import app.proto.model.ItemInfo;
import app.proto.model.PageEvent;
import app.tracker.ShareEventType;
import app.tracker.TrackEvent;
import lib.core.tracker.config.TrackerInfoProvider;
import lib.core.tracker.config.TrackerSettings;
import lib.core.tracker.event.EventType;
import lib.core.tracker.event.SendMode;
import proto.data.tracker.apm.ApmTrackerData;
import proto.data.tracker.model.AppInfo;
import proto.data.tracker.model.Event;
import proto.data.tracker.model.Page;
import proto.data.tracker.model.TrackerEventData;
import tracking.proto.schema.model.TrackerRecord;

/**
 * The tracker: started once with its settings, it takes every built event (TrackerEventSink),
 * numbers it within the session, publishes it to the tracker's listeners and hands it, encoded,
 * to the app's info provider, which passes it to the emitters. Session actions (the settings'
 * normalized actions) go out on their own at once.
 */
public final class Tracker {

    /**
     * Volatile, so a tracker set by init on one thread is seen by track calls on others; readers
     * copy it to a local first.
     */
    private static volatile Tracker current;

    private final TrackerSettings settings;
    private volatile boolean started;
    /**
     * Counts only the non-APM events of this instance, starting at 1, and is guarded by the
     * instance lock.
     */
    private long sessionIndex;
    private volatile long lastForegroundTime;

    private Tracker(TrackerSettings settings) {
        this.settings = settings;
    }

    /**
     * Each call makes a fresh, unstarted instance with its index back at 0, so start() must follow
     * before events reach the provider.
     */
    public static synchronized Tracker init(TrackerSettings settings) {
        current = new Tracker(settings);
        Agent.getTrackerConfiguration().setSessionId(settings.getSessionId());
        return current;
    }

    public static Tracker getInstance() {
        return current;
    }

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    /** The app came to the foreground at the given time: a heart beat when the settings ask for it. */
    public static void trackForeground(long time) {
        Tracker tracker = current;
        // Before init or start, the call is dropped and the time is not stored.
        if (tracker == null || !tracker.started) {
            return;
        }
        tracker.lastForegroundTime = time;
        TrackerInfoProvider provider = tracker.settings.getInfoProvider();
        // All three checks must pass: a provider exists, the setting is on, and the provider
        // itself agrees.
        if (provider != null && tracker.settings.isHeartBeatEnabled() && provider.shouldOpenHeartBeat()) {
            provider.onTrackHeartBeat();
        }
    }

    public long getLastForegroundTime() {
        return lastForegroundTime;
    }

    /** Takes one built event; before the tracker starts, events only reach the listeners. */
    public static void track(TrackEvent trackEvent) {
        // The stream gets the event first, even when dispatch then drops it for lack of a
        // provider.
        Agent.getTrackerConfiguration().getTrackerBehaviorSubject().onNext(TrackerRecord.of(trackEvent));
        Tracker tracker = current;
        if (tracker != null && tracker.started) {
            tracker.dispatch(trackEvent);
        }
    }

    private void dispatch(TrackEvent trackEvent) {
        TrackerInfoProvider provider = settings.getInfoProvider();
        // Without a provider nothing is sent and no index is used up.
        if (provider == null) {
            return;
        }
        ItemInfo item = trackEvent.get(ItemInfo.class);
        PageEvent page = trackEvent.get(PageEvent.class);
        ActionType action = item != null ? item.getStatus() : null;
        Event event = new Event(UUID.randomUUID().toString(), action);
        // Data already set on the event is sent as it is; otherwise the sections are encoded now.
        byte[] data = trackEvent.getData() != null ? trackEvent.getData() : encode(trackEvent);
        // An action listed in the normalized actions goes out singly; an unlisted or missing
        // action goes out in a batch.
        SendMode mode = action != null && settings.getNormalizedActions().contains(action)
                ? SendMode.TRACKER_SIGNALE : SendMode.TRACKER_BATCH;
        // APM events leave here without a session index or page, through the custom callback.
        if (trackEvent.getType() == ShareEventType.EVENT_TYPE_APM) {
            provider.onTrackEventCustom(EventType.EVENT_TYPE_APM, new ApmTrackerData(trackEvent.getName(), event), data, mode);
            return;
        }
        long index;
        // The lock gives concurrent tracks distinct indexes; for example, two threads get 5 and 6,
        // never 5 twice.
        synchronized (this) {
            index = ++sessionIndex;
        }
        TrackerEventData eventData = new TrackerEventData(event, new AppInfo(index),
                new Page(page != null ? page.getPageInstance() : PageEvent.getDefaultInstance().getPageInstance()));
        EventType type = trackEvent.getType() == ShareEventType.EVENT_TYPE_HYBRID
                ? EventType.EVENT_TYPE_HYBRID : EventType.EVENT_TYPE_TRACKER;
        provider.onTrackEvent(type, eventData, data, mode);
    }

    /** The sections one after another, each in its own wire form. */
    private static byte[] encode(TrackEvent trackEvent) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // The bytes are joined back to back with no length prefix between sections, and an event
        // with no sections gives an empty array.
        for (com.google.protobuf.MessageLite section : trackEvent.getSections()) {
            byte[] bytes = section.toByteArray();
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }
}
