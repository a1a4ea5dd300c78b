/*
 * Times a WebView page load and reports load errors. reset starts a cycle by stamping startTime
 * and clearing the later marks; both loadUrl() and onRetry call it. loadUrl(String) then records
 * the first intercepted URL, showView the first title and onBack the finish, each logged as
 * milliseconds since start. Error reports go out as APM events and then to a single
 * WebErrorListener held statically, so one listener serves every instance.
 */
package webview.track;

import android.view.View;

import app.apm.ApmEventBuilder;
import app.apm.ApmEventBuilder.TraceParamsBuilder;
import app.apm.ApmEventType;
import app.webview.bridge2.WebErrorInfo;
import app.webview.bridge2.WebErrorListener;
import app.webview.bridge2.WebPageHandler;
import app.common.util.WebLogger;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

public final class WebViewMonitor implements WebPageHandler {
    public static final Companion Companion = new Companion();
    /**
     * Shared by all monitors and replaced by each setListener call; while null, errors are only
     * logged and sent.
     */
    public static WebErrorListener listener;
    public long finishTime;
    public String interceptUrl;
    public long interceptTime;
    /**
     * False until the first reset; the timing methods do nothing before then.
     */
    public boolean started;
    public long startTime;
    public long titleTime;

    public static final class Companion {
        public Companion() {
        }

        public final void setListener(WebErrorListener webErrorListener) {
            WebViewMonitor.listener = webErrorListener;
        }

        public final void dispatchError(WebErrorInfo webErrorInfo) {
            WebErrorListener errorListener = WebViewMonitor.listener;
            if (errorListener != null) {
                errorListener.onError(webErrorInfo);
            }
        }

        /**
         * The timestamp parameter carries the value passed as j, which showView sets to elapsed
         * milliseconds since start rather than to a clock time.
         */
        public final void trackInitPerf(View view, String str, long j) {
            ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
            apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
            TraceParamsBuilder traceParamsBuilder = new TraceParamsBuilder();
            traceParamsBuilder.setName("android_webView_intercept_request");
            traceParamsBuilder.setParams(MapsKt.mapOf(TuplesKt.to("perf", "webview_init_perf"), TuplesKt.to("timestamp", String.valueOf(j))));
            apmEventBuilder.setTraceParams(traceParamsBuilder);
            apmEventBuilder.send();
        }

        public final void trackThirdPartyScheme(String str, String str2) {
            Intrinsics.checkParameterIsNotNull(str2, "uriString");
            ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
            apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
            TraceParamsBuilder traceParamsBuilder = new TraceParamsBuilder();
            traceParamsBuilder.setName("android_third_party_scheme");
            traceParamsBuilder.setParams(MapsKt.mapOf(TuplesKt.to("scheme", str), TuplesKt.to("uriString", str2)));
            apmEventBuilder.setTraceParams(traceParamsBuilder);
            apmEventBuilder.send();
        }
    }

    public void onRetry() {
        reset();
        WebLogger.logTagged("WebViewMonitorTrack", "--------------webView 执行 shouldOverrideUrlLoading-----------------");
    }

    public void loadUrl(String str) {
        Intrinsics.checkParameterIsNotNull(str, "url");
        // Only the first call after a reset is recorded: with startTime 1000 and a call at 1120,
        // interceptTime becomes 1120 and 120 is logged. Later calls return at the interceptTime
        // check.
        if (this.started) {
            if (this.interceptTime != 0) {
                return;
            }
            this.interceptTime = System.currentTimeMillis();
            this.interceptUrl = str;
            WebLogger.logTagged("WebViewMonitorTrack", "|-------首次 firstInterceptRequest: " + (this.interceptTime - this.startTime) + ", : " + str + " -------------");
        }
    }

    public void loadUrl() {
        reset();
        WebLogger.logTagged("WebViewMonitorTrack", "--------------webView 执行 LoadUrl-----------------");
    }

    public void onBack() {
        if (this.started) {
            // Not guarded by a zero check, so each call overwrites finishTime with the latest
            // time; the value is only logged, never sent.
            this.finishTime = System.currentTimeMillis();
            WebLogger.logTagged("WebViewMonitorTrack", "|-------webView 加载完毕总耗时间 : " + (this.finishTime - this.startTime) + "-------------");
            WebLogger.logTagged("WebViewMonitorTrack", "-------------------------------");
        }
    }

    /**
     * interceptUrl is left as it was, so in a new cycle it still holds the URL recorded earlier
     * until a fresh intercept replaces it.
     */
    public final void reset() {
        this.started = true;
        this.startTime = System.currentTimeMillis();
        this.interceptTime = 0;
        this.titleTime = 0;
        this.finishTime = 0;
    }

    public void showView(String str, View view) {
        Intrinsics.checkParameterIsNotNull(str, "title");
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Runs once per cycle, since titleTime stays nonzero until the next reset. With startTime
        // 1000 and a title at 1350, 350 is logged, and it is sent as the init timing only if an
        // intercept URL has been recorded.
        if (this.started && this.titleTime == 0) {
            this.titleTime = System.currentTimeMillis();
            WebLogger.logTagged("WebViewMonitorTrack", "|-------首次 receivedTitle时间: " + (this.titleTime - this.startTime) + ", : " + str + " -------------");
            String str2 = this.interceptUrl;
            if (str2 != null) {
                if (str2 == null) {
                    str2 = "none";
                }
                Companion.trackInitPerf(view, str2, this.titleTime - this.startTime);
            }
        }
    }

    public void reportError(String str, String str2, int i, String str3) {
        Intrinsics.checkParameterIsNotNull(str2, "errorMessage");
        Intrinsics.checkParameterIsNotNull(str3, "type");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onReceivedError,type:");
        stringBuilder.append(str3);
        stringBuilder.append(" url:");
        stringBuilder.append(str);
        stringBuilder.append(",errorCode:");
        stringBuilder.append(i);
        stringBuilder.append(",errorMessage:");
        stringBuilder.append(str2);
        WebLogger.logTagged("WebViewMonitorTrack", stringBuilder.toString());
        ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
        apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
        TraceParamsBuilder traceParamsBuilder = new TraceParamsBuilder();
        traceParamsBuilder.setName("loadError");
        // The event nests the error: label holds the URL, which may be null, and error maps code,
        // message and stack, where stack carries the type string.
        traceParamsBuilder.setParams(MapsKt.mapOf(TuplesKt.to("label", str), TuplesKt.to("error", MapsKt.mapOf(TuplesKt.to("code", Integer.valueOf(i)), TuplesKt.to("message", str2), TuplesKt.to("stack", str3)))));
        apmEventBuilder.setTraceParams(traceParamsBuilder);
        apmEventBuilder.send();
        // Listeners get an empty URL in place of null, after the event has been sent.
        Companion.dispatchError(new WebErrorInfo(str == null ? "" : str, str2, i, str3));
    }
}
