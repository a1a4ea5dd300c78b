/*
 * Sends APM trace events for page-navigation timing and for built-in MD5 errors. The three report
 * methods read a millisecond timestamp from the navigateToNewPage query parameter of a URL.
 * parseNavigateDuration turns that timestamp into elapsed time. Each report method sends the
 * result through trackDuration under its own type label, and sends nothing when no duration can be
 * derived.
 */
package webview.track;

import android.net.Uri;

import app.apm.ApmEventBuilder;
import app.apm.ApmEventBuilder.TraceParamsBuilder;
import app.apm.ApmEventType;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

public final class PerfTracker {
    public static final PerfTracker INSTANCE = new PerfTracker();

    /**
     * The duration is sent as a decimal string. The type value is the label passed in type.
     */
    public final void trackDuration(long duration, String type) {
        // Every timing event is a custom trace named PerfNavigateToNewPage, so the type label is
        // what tells the three report paths apart.
        ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
        apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
        TraceParamsBuilder traceParamsBuilder = new TraceParamsBuilder();
        traceParamsBuilder.setName("PerfNavigateToNewPage");
        traceParamsBuilder.setParams(MapsKt.mapOf(TuplesKt.to("type", type), TuplesKt.to("duration", String.valueOf(duration))));
        apmEventBuilder.setTraceParams(traceParamsBuilder);
        apmEventBuilder.send();
    }

    public final void trackBuiltInMd5Error(String url, String errorMessage) {
        ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
        apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
        TraceParamsBuilder traceParamsBuilder = new TraceParamsBuilder();
        traceParamsBuilder.setName("builtInMd5Error");
        traceParamsBuilder.setParams(MapsKt.mapOf(TuplesKt.to("url", url), TuplesKt.to("errorMessage", errorMessage)));
        apmEventBuilder.setTraceParams(traceParamsBuilder);
        apmEventBuilder.send();
    }

    /**
     * Returns the current time minus the timestamp in navigateToNewPage: with a parameter of 1000
     * and a current time of 1500 the result is 500. A null URL, a missing parameter or any parse
     * failure, such as a non-numeric value, gives null; a timestamp later than now gives a
     * negative duration.
     */
    public final Long parseNavigateDuration(String url) {
        if (url == null) {
            return null;
        }
        try {
            String queryParameter = Uri.parse(url).getQueryParameter("navigateToNewPage");
            if (queryParameter == null) {
                return null;
            }
            return Long.valueOf(System.currentTimeMillis() - Long.parseLong(queryParameter));
        } catch (Exception unused) {
            return null;
        }
    }

    public final void reportOpenLinkDuration(String url) {
        Long duration = parseNavigateDuration(url);
        if (duration != null) {
            trackDuration(duration.longValue(), "openLinkByBridge");
        }
    }

    public final void reportStartActivityDuration(String url) {
        Long duration = parseNavigateDuration(url);
        if (duration != null) {
            trackDuration(duration.longValue(), "startActivityDuration");
        }
    }

    public final void reportShouldOverrideDuration(String url) {
        Long duration = parseNavigateDuration(url);
        if (duration != null) {
            trackDuration(duration.longValue(), "shouldOverrideUrlLoadingDuration");
        }
    }

    /**
     * Both strings must be non-null here, though trackBuiltInMd5Error itself does not check them.
     */
    public final void reportError(String url, String error) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(error, "error");
        trackBuiltInMd5Error(url, error);
    }
}
