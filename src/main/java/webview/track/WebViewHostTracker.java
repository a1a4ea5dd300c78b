/*
 * Sends custom APM trace events describing WebView pages and the hosts loaded in each activity,
 * through the shared INSTANCE.
 */
package webview.track;

import android.app.Activity;

import java.util.Map;

import app.apm.ApmEventBuilder;
import app.apm.ApmEventBuilder.TraceParamsBuilder;
import app.apm.ApmEventType;
import app.common.util.WebLogger;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

public final class WebViewHostTracker {
    public static final WebViewHostTracker INSTANCE = new WebViewHostTracker();

    public final void trackPage(Map<String, ? extends Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "track");
        // The map is logged first and then passed as the event's parameters as is, under the name
        // webview_page.
        WebLogger.log("track is: " + map);
        ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
        apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
        TraceParamsBuilder traceParamsBuilder = new TraceParamsBuilder();
        traceParamsBuilder.setName("webview_page");
        traceParamsBuilder.setParams(map);
        apmEventBuilder.setTraceParams(traceParamsBuilder);
        apmEventBuilder.send();
    }

    public final void trackWebViewHost(Activity activity, String str) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(str, "host");
        ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
        apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
        TraceParamsBuilder traceParamsBuilder = new TraceParamsBuilder();
        traceParamsBuilder.setName("webview_host");
        // The activity is identified by its toString value; for a class that does not override it,
        // that is the class name and hash code, so two instances of one activity can report
        // different values.
        traceParamsBuilder.setParams(MapsKt.hashMapOf(TuplesKt.to("activityname", activity.toString()), TuplesKt.to("host", str)));
        apmEventBuilder.setTraceParams(traceParamsBuilder);
        apmEventBuilder.send();
    }
}
