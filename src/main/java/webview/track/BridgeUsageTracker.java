/*
 * Reports each bridge call by name as a custom APM trace event called BridgeUsage, whose only
 * parameter maps name to the given string; INSTANCE is the shared entry point.
 */
package webview.track;

import app.apm.ApmEventBuilder;
import app.apm.ApmEventBuilder.TraceParamsBuilder;
import app.apm.ApmEventType;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

public final class BridgeUsageTracker {
    public static final BridgeUsageTracker INSTANCE = new BridgeUsageTracker();

    public final void trackBridgeUsage(String str) {
        // A null name throws here, before any event is built.
        Intrinsics.checkParameterIsNotNull(str, "name");
        ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
        apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
        TraceParamsBuilder traceParamsBuilder = new TraceParamsBuilder();
        traceParamsBuilder.setName("BridgeUsage");
        traceParamsBuilder.setParams(MapsKt.mapOf(TuplesKt.to("name", str)));
        apmEventBuilder.setTraceParams(traceParamsBuilder);
        apmEventBuilder.send();
    }
}
