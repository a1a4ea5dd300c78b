/*
 * Records one APM trace named "analytics" per call, with the event as its "event" parameter,
 * through ApmEventBuilder's send, which writes it to the app log for upload.
 */
package app.analytics;

import java.util.Collections;

import app.apm.ApmEventBuilder;
import app.apm.ApmEventType;

/** Counts named start-up events (network init, config reloads, long-link starts) as APM traces. */
public final class Analytics {

    private Analytics() {
    }

    public static void track(String event) {
        ApmEventBuilder builder = new ApmEventBuilder();
        builder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
        ApmEventBuilder.TraceParamsBuilder trace = new ApmEventBuilder.TraceParamsBuilder();
        trace.setName("analytics");
        // A null event is sent as an empty string.
        trace.setParams(Collections.singletonMap("event", event == null ? "" : event));
        builder.setTraceParams(trace);
        builder.send();
    }
}
