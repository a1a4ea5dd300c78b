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
     * The duration j is sent as a decimal string. The type value is the label passed in str.
     */
    public final void trackDuration(long j, String str) {
        ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
        apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
        TraceParamsBuilder traceParamsBuilder = new TraceParamsBuilder();
        traceParamsBuilder.setName("PerfNavigateToNewPage");
        traceParamsBuilder.setParams(MapsKt.mapOf(TuplesKt.to("type", str), TuplesKt.to("duration", String.valueOf(j))));
        apmEventBuilder.setTraceParams(traceParamsBuilder);
        apmEventBuilder.send();
    }

    public final void trackBuiltInMd5Error(String str, String str2) {
        ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
        apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
        TraceParamsBuilder traceParamsBuilder = new TraceParamsBuilder();
        traceParamsBuilder.setName("builtInMd5Error");
        traceParamsBuilder.setParams(MapsKt.mapOf(TuplesKt.to("url", str), TuplesKt.to("errorMessage", str2)));
        apmEventBuilder.setTraceParams(traceParamsBuilder);
        apmEventBuilder.send();
    }

    /**
     * Reads navigateToNewPage as an epoch-millisecond start time and returns the elapsed time.
     * Example: a value of 1000 read at 1500 gives 500. The result is null for a null URL, a
     * missing parameter, or any parse failure. A start time in the future yields a negative
     * duration.
     */
    public final Long parseNavigateDuration(String str) {
        if (str == null) {
            return null;
        }
        try {
            String queryParameter = Uri.parse(str).getQueryParameter("navigateToNewPage");
            if (queryParameter == null) {
                return null;
            }
            return Long.valueOf(System.currentTimeMillis() - Long.parseLong(queryParameter));
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Sends nothing when no duration can be parsed. The same holds for the two report methods
     * below.
     */
    public final void reportOpenLinkDuration(String str) {
        Long parseNavigateDuration = parseNavigateDuration(str);
        if (parseNavigateDuration != null) {
            trackDuration(parseNavigateDuration.longValue(), "openLinkByBridge");
        }
    }

    public final void reportStartActivityDuration(String str) {
        Long parseNavigateDuration = parseNavigateDuration(str);
        if (parseNavigateDuration != null) {
            trackDuration(parseNavigateDuration.longValue(), "startActivityDuration");
        }
    }

    public final void reportShouldOverrideDuration(String str) {
        Long parseNavigateDuration = parseNavigateDuration(str);
        if (parseNavigateDuration != null) {
            trackDuration(parseNavigateDuration.longValue(), "shouldOverrideUrlLoadingDuration");
        }
    }

    /**
     * Load errors are reported under the builtInMd5Error event name.
     */
    public final void reportError(String str, String str2) {
        Intrinsics.checkParameterIsNotNull(str, "url");
        Intrinsics.checkParameterIsNotNull(str2, "error");
        trackBuiltInMd5Error(str, str2);
    }
}
