package app.tracker;

import com.google.protobuf.MessageLite;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.apm.ApmEventBuilder;
import app.apm.ApmSignalType;
import app.log.AppLogger;

/**
 * Where built events go, in place of the tracker's emitters: it keeps the last events in memory
 * and writes each one to the log. APM events are recorded through ApmEventBuilder (the APM log
 * line, marked for upload), the other events are written to the app log under the tag "Tracker".
 */
public final class TrackerEventSink {
    public static final String LOG_TAG = "Tracker";
    /** How many of the latest events are kept; older ones are dropped first. */
    public static final int CAPACITY = 50;

    private static final ArrayDeque<TrackEvent> events = new ArrayDeque<>();

    private TrackerEventSink() {
    }

    public static void emit(TrackEvent event) {
        synchronized (events) {
            if (events.size() == CAPACITY) {
                events.removeFirst();
            }
            events.addLast(event);
        }
        if (event.getType() == ShareEventType.EVENT_TYPE_APM) {
            ApmEventBuilder.TraceParamsBuilder trace = new ApmEventBuilder.TraceParamsBuilder();
            trace.setName(event.getName());
            Map<String, String> params = new LinkedHashMap<>();
            for (MessageLite section : event.getSections()) {
                params.put(section.getClass().getSimpleName(), TrackEvent.describe(section));
            }
            trace.setParams(params);
            ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
            apmEventBuilder.setSignalType(ApmSignalType.TRACKER_SIGNALE);
            apmEventBuilder.setTraceParams(trace);
            apmEventBuilder.send();
        } else {
            AppLogger.logInfo(LOG_TAG, event.toString());
        }
    }

    /** The kept events, oldest first. */
    public static List<TrackEvent> lastEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
