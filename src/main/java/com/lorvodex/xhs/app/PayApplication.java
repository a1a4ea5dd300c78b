/*
 * Connects the pay module's statistics to the app's APM tracing at launch. The event listener
 * turns each pay callback into a custom trace event named after the callback's type. That trace
 * carries the channel, the api with its cost, or the status and detail plus any extra parameters.
 * onDot also reports collected errors to Sentry, and onMessage shows the text as a toast. The
 * params callback reports "PayError" traces and supplies the server base URL as "host" when the
 * request lacks one. PayHelper is initialised only after both are registered.
 */
package com.lorvodex.xhs.app;

import android.app.Application;

import io.sentry.core.Sentry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import app.apm.ApmEventBuilder;
import app.apm.ApmEventType;
import app.lifecycle.AppLaunchHook;
import app.notification.style.ToastUtils;
import l.f0.u1.pay.PayHelper;
import l.f0.u1.pay.PayStatsRegistry;
import l.f0.u1.pay.event.PayEventListener;
import app.settings.AppSettings;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PayApplication extends AppLaunchHook {
    public static final PayApplication INSTANCE = new PayApplication();

    public void onCreate(Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        PayStatsRegistry.setEventListener(new PayEventListener() {
            public void onChannel(String type, String channel) {
                Intrinsics.checkParameterIsNotNull(type, "source");
                Intrinsics.checkParameterIsNotNull(channel, "channel");
                ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
                apmEventBuilder.withType(ApmEventType.CUSTOM_EVENT_TRACE);
                ApmEventBuilder.TraceParamsBuilder traceParamsBuilder = new ApmEventBuilder.TraceParamsBuilder();
                traceParamsBuilder.setName(type);
                traceParamsBuilder.setParams(MapsKt.mapOf(TuplesKt.to("channel", channel)));
                apmEventBuilder.withParams(traceParamsBuilder);
                apmEventBuilder.track();
            }

            public void onCost(String type, String api, long cost) {
                Intrinsics.checkParameterIsNotNull(type, "source");
                Intrinsics.checkParameterIsNotNull(api, "api");
                ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
                apmEventBuilder.withType(ApmEventType.CUSTOM_EVENT_TRACE);
                ApmEventBuilder.TraceParamsBuilder traceParamsBuilder = new ApmEventBuilder.TraceParamsBuilder();
                traceParamsBuilder.setName(type);
                // The cost is boxed as a Long in the params map next to the api name.
                traceParamsBuilder.setParams(MapsKt.mapOf(TuplesKt.to("api", api), TuplesKt.to("cost", Long.valueOf(cost))));
                apmEventBuilder.withParams(traceParamsBuilder);
                apmEventBuilder.track();
            }

            public void onDot(String type, String status, String detail, Map<String, String> errorCollect, Map<String, String> extraParams) {
                Intrinsics.checkParameterIsNotNull(type, "source");
                Intrinsics.checkParameterIsNotNull(status, "status");
                // extraParams are copied in first, so the STATUS and Detail puts below overwrite
                // any same-named keys: extras {"STATUS":"x","k":"v"} with status "fail" and a null
                // detail give {"STATUS":"fail","k":"v","Detail":""}.
                Map params = new HashMap();
                if (extraParams != null) {
                    Collection results = new ArrayList(extraParams.size());
                    for (Entry entry : extraParams.entrySet()) {
                        results.add(params.put((String) entry.getKey(), (String) entry.getValue()));
                    }
                }
                params.put("STATUS", status);
                // A null detail becomes an empty string, so the Detail key is always present.
                if (detail == null) {
                    detail = "";
                }
                params.put("Detail", detail);
                ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
                apmEventBuilder.withType(ApmEventType.CUSTOM_EVENT_TRACE);
                ApmEventBuilder.TraceParamsBuilder traceParamsBuilder = new ApmEventBuilder.TraceParamsBuilder();
                traceParamsBuilder.setName(type);
                traceParamsBuilder.setParams(params);
                apmEventBuilder.withParams(traceParamsBuilder);
                apmEventBuilder.track();
                // Sentry gets an exception only when errorCollect is non-null; its message is the
                // map's toString and is sent after the trace.
                if (errorCollect != null) {
                    Sentry.captureException(new PayException(errorCollect.toString()));
                }
            }

            public void onMessage(String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "tip");
                // The message goes straight to a toast with no other handling.
                ToastUtils.show(msg);
            }
        });
        PayStatsRegistry.setParamsCallback(new Function1<Map<String, String>, Unit>() {
            public Unit invoke(Map<String, String> requestMap) {
                Intrinsics.checkParameterIsNotNull(requestMap, "requestMap");
                Map map = requestMap;
                // If "host" is already present, the caller's map is traced as is; otherwise a
                // mutable copy gets the base URL, leaving the caller's map unchanged.
                if (!requestMap.containsKey("host")) {
                    map = MapsKt.toMutableMap(requestMap);
                    String serverBaseUrl = AppSettings.getServerBaseUrl();
                    Intrinsics.checkExpressionValueIsNotNull((Object) serverBaseUrl, "Settings.getServerBaseUrl()");
                    map.put("host", serverBaseUrl);
                }
                ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
                apmEventBuilder.withType(ApmEventType.CUSTOM_EVENT_TRACE);
                ApmEventBuilder.TraceParamsBuilder traceParamsBuilder = new ApmEventBuilder.TraceParamsBuilder();
                traceParamsBuilder.setName("PayError");
                traceParamsBuilder.setParams(map);
                apmEventBuilder.withParams(traceParamsBuilder);
                apmEventBuilder.track();
                return Unit.INSTANCE;
            }
        });
        // Initialised last, so the listener and params callback are already set when the pay
        // module starts.
        PayHelper.INSTANCE.init();
    }

    /**
     * Wraps the text of the collected errors so that onDot can pass them to Sentry as an
     * exception.
     */
    public static final class PayException extends Exception {
        public PayException(String msg) {
            super(msg);
            Intrinsics.checkParameterIsNotNull(msg, "msg");
        }
    }
}
