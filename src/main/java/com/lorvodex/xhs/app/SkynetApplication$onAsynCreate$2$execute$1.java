/*
 * Metrics printer that is attached to the QUIC module's NetMetricService. For each network metric
 * it builds a map of URL, durations, protocol, HTTP status, body size, platform, error description
 * and two error codes. It reports that map as an APM custom trace event and writes its text to the
 * app log, both under the name PROBE-CRONET-OKHTTP.
 */
package com.lorvodex.xhs.app;

import java.util.HashMap;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.apm.ApmEventBuilder;
import app.apm.ApmEventType;
import app.log.AppLogger;

import services.xhs.api.module.net.MetricsPrinter;
import services.xhs.api.module.net.NetworkMetric;

public final class SkynetApplication$onAsynCreate$2$execute$1 implements MetricsPrinter {
    public void print(List<? extends NetworkMetric> metrics) {
        // Each metric yields one APM event and one log line; an empty list produces neither.
        for (NetworkMetric metric : metrics) {
            // Numeric getters are boxed because the map holds objects; the keys match the
            // NetworkMetric getter names.
            HashMap map = MapsKt.hashMapOf(TuplesKt.to("url", metric.getUrl()), TuplesKt.to("completeDuration", Long.valueOf(metric.getCompleteDuration())),
                    TuplesKt.to("headFinishedDuration", Long.valueOf(metric.getHeadFinishedDuration())), TuplesKt.to("protocol", metric.getProtocol()),
                    TuplesKt.to("httpStatus", Integer.valueOf(metric.getHttpStatus())), TuplesKt.to("bodySize", Long.valueOf(metric.getBodySize())),
                    TuplesKt.to("platform", metric.getPlatform()), TuplesKt.to("errorDesc", metric.getErrorDesc()),
                    TuplesKt.to("cronetNetErrorCode", Integer.valueOf(metric.getCronetNetErrorCode())),
                    TuplesKt.to("quicDetailErrorCode", Integer.valueOf(metric.getQuicDetailErrorCode())));
            ApmEventBuilder eventBuilder = new ApmEventBuilder();
            eventBuilder.withType(ApmEventType.CUSTOM_EVENT_TRACE);
            ApmEventBuilder.Payload payload = new ApmEventBuilder.Payload();
            payload.setName("PROBE-CRONET-OKHTTP");
            payload.setParams(map);
            eventBuilder.withPayload(payload);
            eventBuilder.track();
            String text = map.toString();
            AppLogger.log("PROBE-CRONET-OKHTTP", text);
        }
    }
}
