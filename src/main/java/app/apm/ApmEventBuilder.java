/*
 * Collects an APM event's type, optional signal and trace on a mutable builder, turns them into an
 * ordered map with toMap, and serialises that map with Gson into one log message. The many setters
 * are aliases that each end in setEventType, setTraceParams or the trace's setName and setParams,
 * so callers written against different names build the same event.
 */
package app.apm;

import com.lorvodex.skynet.gson.GsonHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import app.log.LogBuilder;
import app.log.LogBusinessType;
import app.log.LogLevel;

/**
 * Builds one APM event (its type, the signal it goes through and a named trace with parameters)
 * and records it. send, track and build all record the event: it is written as one JSON line
 * tagged "APM" to the app log, marked for upload.
 */
public class ApmEventBuilder {

    /**
     * The tag every APM record carries in the app log, so the records can be picked out there.
     */
    public static final String LOG_TAG = "APM";

    /**
     * Defaults to the only event type, so an event built without a type still records one.
     */
    private ApmEventType eventType = ApmEventType.CUSTOM_EVENT_TRACE;
    /**
     * Stays null unless set; toMap then leaves the "signal" key out.
     */
    private ApmSignalType signalType;
    private TraceParamsBuilder traceParams;

    /**
     * The named trace of an event with its parameters (values are written with Gson).
     */
    public static class TraceParamsBuilder {
        private String name = "";
        private Map<String, ?> params;

        public TraceParamsBuilder() {
        }

        public void setName(String name) {
            // A null name becomes empty, so getName never returns null.
            this.name = name == null ? "" : name;
        }

        public void withName(String name) {
            setName(name);
        }

        public void setTraceName(String name) {
            setName(name);
        }

        public void setEventName(String name) {
            setName(name);
        }

        public void setTag(String name) {
            setName(name);
        }

        public void setActionType(String name) {
            setName(name);
        }

        public void setParams(Map<String, ?> params) {
            // The map is kept as given, not copied, so later changes to it show up in what is
            // recorded.
            this.params = params;
        }

        public void withParams(Map<String, ?> params) {
            setParams(params);
        }

        public void setAttributes(Map<String, ?> params) {
            setParams(params);
        }

        public String getName() {
            return name;
        }

        public Map<String, ?> getParams() {
            return params;
        }
    }

    /** A trace under the name the event-style callers use. */
    public static class Event extends TraceParamsBuilder {
    }

    /** A trace under the name the payload-style callers use. */
    public static class Payload extends TraceParamsBuilder {
    }

    public void setEventType(ApmEventType type) {
        this.eventType = type;
    }

    public void withEventType(ApmEventType type) {
        setEventType(type);
    }

    public void withType(ApmEventType type) {
        setEventType(type);
    }

    public void setType(ApmEventType type) {
        setEventType(type);
    }

    public void setAction(ApmEventType type) {
        setEventType(type);
    }

    public void setSignalType(ApmSignalType signalType) {
        this.signalType = signalType;
    }

    public void setTraceParams(TraceParamsBuilder traceParams) {
        this.traceParams = traceParams;
    }

    public void withTraceParams(TraceParamsBuilder traceParams) {
        setTraceParams(traceParams);
    }

    public void setParams(TraceParamsBuilder traceParams) {
        setTraceParams(traceParams);
    }

    public void withParams(TraceParamsBuilder traceParams) {
        setTraceParams(traceParams);
    }

    public void setCustomEvent(TraceParamsBuilder traceParams) {
        setTraceParams(traceParams);
    }

    public void setEvent(TraceParamsBuilder traceParams) {
        setTraceParams(traceParams);
    }

    public void withPayload(TraceParamsBuilder traceParams) {
        setTraceParams(traceParams);
    }

    /** The event as it is recorded. */
    public Map<String, Object> toMap() {
        // A LinkedHashMap keeps the keys in the order type, signal, name, params. For example
        // Analytics.track("x") records
        // {"type":"CUSTOM_EVENT_TRACE","name":"analytics","params":{"event":"x"}}.
        Map<String, Object> event = new LinkedHashMap<>();
        // A type set to null is stored as a null value rather than left out.
        event.put("type", eventType == null ? null : eventType.name());
        if (signalType != null) {
            event.put("signal", signalType.name());
        }
        // Without a trace, neither name nor params is written.
        if (traceParams != null) {
            event.put("name", traceParams.getName());
            event.put("params", traceParams.getParams());
        }
        return event;
    }

    /** Records the event in the app log. */
    public void send() {
        // Each call builds a fresh log entry from the current state, so sending twice records the
        // event twice.
        new LogBuilder(LogBusinessType.COMMON_LOG)
                .setTag(LOG_TAG)
                .appendMessage(GsonHelper.getGson().toJson(toMap()))
                .setLevel(LogLevel.INFO)
                .setUploadFlag(true)
                .send();
    }

    /**
     * track and build are aliases of send; despite its name, build returns nothing and records the
     * event.
     */
    public void track() {
        send();
    }

    public void build() {
        send();
    }
}
