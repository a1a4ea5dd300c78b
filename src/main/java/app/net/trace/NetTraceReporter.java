/*
 * Turns finished network-call metrics and image-load traces into APM events. Sampling rates come
 * from RemoteNetConfig once at class load, and a single shared Random decides which image and link
 * traces are sent. The request path runs report, then reportRequestCost. When needTrace is set, it
 * builds the wide parameter map in buildParams and sends it, then it always hands proxy and DNS
 * details to reportNetworkError, which sends only when the call recorded an exception type.
 * reportAlphaCost sends a separate telemetry event that carries the time elapsed since the request
 * timestamp.
 */
package app.net.trace;

import android.os.SystemClock;

import app.apm.ApmEventBuilder;
import app.apm.ApmEventBuilder.TraceParamsBuilder;
import app.apm.ApmEventSender;
import app.apm.ApmEventType;
import app.base.debug.DebugUtils;
import app.lbs.model.LocationInfo;
import app.log.AppLogger;
import app.device.NetworkStatusHolder;
import app.net.trace.direct.DirectConnectManager;
import net.ralnevan.okhttp.MetricsReadable;
import l.f0.u1.e0.netquality.NetworkQualityMonitor;
import app.image.tracking.FrescoRequestTracker;
import app.image.tracking.NetLogger;
import app.image.tracking.TraceMapper;
import app.core.perf.network.format.IpFormatter;
import app.network.bandwidth.NetworkBandwidthUtil;
import app.net.trace.NetInfoCenter;
import app.net.trace.ProxyNetInfo;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import linktrace.LinkTraceInfo;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArraySet;

public final class NetTraceReporter {
    public static final NetTraceReporter INSTANCE;
    /**
     * Boxed and may be null; reportImageNetTrace treats null as a rate of 0, so no image trace is
     * sent.
     */
    public static final Float imageTraceRate;
    /**
     * These rates are static final and read in the static block, so changes to the remote config
     * after class load are not seen here.
     */
    public static final float linkTraceRate;
    public static final float alphaTraceRate;
    public static final float capaTraceRate;
    /**
     * One generator serves every report method.
     */
    public static final Random random;

    static {
        NetTraceReporter reporter = new NetTraceReporter();
        INSTANCE = reporter;
        imageTraceRate = RemoteNetConfig.instance.getFrescoSampleRate();
        linkTraceRate = RemoteNetConfig.instance.getFrescoChainTrackerRate();
        alphaTraceRate = RemoteNetConfig.instance.getFrescoChainTrackerRateForAlpha();
        capaTraceRate = RemoteNetConfig.instance.getFrescoChainTrackerRateForCapaAlbum();
        random = new Random();
    }

    /**
     * Gathers the location, proxy, DNS and interface details of the current network, then pairs
     * them with the metrics of one call into a new map keyed by report field names.
     */
    public final HashMap<String, Object> buildParams(MetricsReadable trace){
        String city;
        // Falls back to "unknown" both when there is no location and when the location has no
        // city.
        LocationInfo locationInfo = NetworkStatusHolder.INSTANCE.getLocationInfo();
        if (locationInfo != null) {
            city = locationInfo.getCity();
            if (city == null) {
                city = "unknown";
            }
        } else {
            city = "unknown";
        }

        String netType = NetworkStatusHolder.INSTANCE.getNetworkType();
        ProxyNetInfo xyNetworkInfo = NetInfoCenter.INSTANCE.getProxyNetInfo();
        String proxy ;
        // Format is host:port:pac:pacUrl, and a null part prints as "null"; a proxy "proxy.local"
        // on 8080 with no PAC URL gives "proxy.local:8080:pac:null". With no proxy the value is
        // "".
        if ((xyNetworkInfo!=null?xyNetworkInfo.getProxyInfo():null) !=null){
            proxy = new StringBuilder().append(xyNetworkInfo.getProxyInfo()!=null ? xyNetworkInfo.getProxyInfo().getHost() : null)
                    .append(':').append(xyNetworkInfo.getProxyInfo()!=null ? xyNetworkInfo.getProxyInfo().getPort() : null)
                    .append(":pac:").append(xyNetworkInfo.getProxyInfo()!=null ?  xyNetworkInfo.getProxyInfo().getPacFileUrl(): null).toString();
        } else {
            proxy ="";
        }
        CopyOnWriteArraySet supportIps;
        StringBuffer buffer;
        if (xyNetworkInfo!=null && (supportIps = xyNetworkInfo.getSupportIps()) != null){
            StringBuffer joined = new StringBuffer();
            // joins all supported IPs with ':'
            CollectionsKt.joinTo(supportIps, joined, ":", "", "", -1, "...", null);
            buffer = joined;
        } else {
            buffer = null;
        }
        String supportIp = buffer != null ? buffer.toString() : "";

        String nameServerAddr;
        if (xyNetworkInfo == null || (nameServerAddr = xyNetworkInfo.getNameServerAddr()) == null) {
            nameServerAddr = "";
        }
        String nameServerDomain;
        if (xyNetworkInfo == null || (nameServerDomain = xyNetworkInfo.getNameServerDomain()) == null) {
            nameServerDomain = "";
        }
        // The network info is fetched again for each field; each fetch may be null on its own, and
        // each is checked separately.
        ProxyNetInfo ipv6Info = NetInfoCenter.INSTANCE.getProxyNetInfo();
        // Stays null when there is no network info, and that null is stored as the map value.
        Boolean ipv6Enabled = null;
        if (ipv6Info != null) {
            ipv6Enabled = ipv6Info.isIpv6Enabled();
        }
        ProxyNetInfo interfaceInfo = NetInfoCenter.INSTANCE.getProxyNetInfo();
        String interfaceName;
        if (interfaceInfo == null || (interfaceName = interfaceInfo.getInterfaceName()) == null) {
            interfaceName = "";
        }

        // Values may be null, such as nglipv6 above or any nullable getter on the trace; the
        // resulting HashMap accepts null values.
        Pair[] params= new Pair[]{
                TuplesKt.to("url", trace.getUrl()),
                TuplesKt.to("method", trace.getMethod()),
                TuplesKt.to("statusCode", trace.getStatusCode()),
                TuplesKt.to("scheduleDuration", trace.getScheduleDuration()),
                TuplesKt.to("responseDuration", trace.getResponseDuration()),
                TuplesKt.to("dnsDuration", trace.getDnsDuration()),
                TuplesKt.to("tlsDuration", trace.getTlsDuration()),
                TuplesKt.to("tcpDuration", trace.getTcpDuration()),
                TuplesKt.to("connectDuration", trace.getConnectDuration()),
                TuplesKt.to("parseDuration", trace.getEndTime()),
                TuplesKt.to("responseDurationWithoutDnsAndHand", trace.getResponseDurationWithoutDnsAndHandshake()),
                TuplesKt.to("errorCode", trace.getErrorCode()),
                TuplesKt.to("resultCode", trace.getErrorCode2()),
                TuplesKt.to("exceptionType", trace.getExceptionType()),
                TuplesKt.to("protocol", trace.getProtocol()),
                TuplesKt.to("tlsVersion", trace.getTlsVersion()),
                TuplesKt.to("certificateSerialNumber", trace.getCertificateSerialNumber()),
                TuplesKt.to("requestFrom", trace.getSource()),
                TuplesKt.to("rxScheduleDuration", trace.getStartTime()),
                TuplesKt.to("networkType", netType),
                TuplesKt.to("city", city),
                TuplesKt.to("ipStr", trace.getUrl2()),
                TuplesKt.to("exceptionMsg", trace.getExceptionMsg()),
                TuplesKt.to("callDuration", trace.getCallDuration()),
                TuplesKt.to("requestHeaderWriteDuration", trace.getRequestHeaderWriteDuration()),
                TuplesKt.to("responseBodyReadDuration", trace.getResponseBodyReadDuration()),
                TuplesKt.to("responseBodyCount", trace.getResponseBodyCount()),
                TuplesKt.to("connectFailedException", trace.getConnectFailedException()),
                TuplesKt.to("callFailedException", trace.getCallFailedException()),
                TuplesKt.to("apiRemoteConfig", RemoteNetConfig.instance.getApiNetConfig()),
                TuplesKt.to("httpDnsConfig", new StringBuilder().append(RemoteNetConfig.instance.getApiHttpDnsConfig()).append('|').append(RemoteNetConfig.instance.getRnHttpDnsConfig()).toString()),
                TuplesKt.to("nhasdns", trace.isHasDns()),
                TuplesKt.to("nhastls", trace.isHasTls()),
                TuplesKt.to("nhascon", trace.isHasConn()),
                TuplesKt.to("nngxdur", trace.getLatency()),
                TuplesKt.to("nnetava", String.valueOf(NetInfoCenter.INSTANCE.getNetAvailable())),
                TuplesKt.to("nnsaddr", nameServerAddr),
                TuplesKt.to("nnsdoma", nameServerDomain),
                TuplesKt.to("nhproxy", proxy),
                TuplesKt.to("nipstac", supportIp),
                TuplesKt.to("nglipv6", ipv6Enabled),
                TuplesKt.to("nifname", interfaceName),
                TuplesKt.to("nisdire", DirectConnectManager.INSTANCE.isEnabled() && DirectConnectManager.INSTANCE.isReady()),
                TuplesKt.to("nipcpt", RemoteNetConfig.instance.getApiNetIpCompetition()),
                TuplesKt.to("nbgrou", trace.getBackgroundGroup()),
                TuplesKt.to("nbcont", trace.getRequestTimestamp()),
                TuplesKt.to("n1conn", RemoteNetConfig.instance.getSingleConnection()),
                TuplesKt.to("nsigall", new StringBuilder().append(NetInfoCenter.INSTANCE.getSignalStrength()).append('/').append(NetInfoCenter.INSTANCE.getSignalQuality()).toString()),
                TuplesKt.to("nbdwith", String.valueOf((int)NetworkBandwidthUtil.INSTANCE.getBandwidth())),
                TuplesKt.to("nufnidt", String.valueOf(RemoteNetConfig.instance.getUsingFixedNetworkIdentifier())),
                TuplesKt.to("nipddid", RemoteNetConfig.instance.getApiIpDirectConfig().getId()),
                TuplesKt.to("nnetgar", NetworkQualityMonitor.instance.getRequestPolicy().toString()),
                TuplesKt.to("nnetsco", NetworkQualityMonitor.instance.getLevel()),
                TuplesKt.to("nsinety", NetInfoCenter.INSTANCE.getNetClass().toString()),
                TuplesKt.to("nprcexp", RemoteNetConfig.instance.getPreConnWhenNetworkResumed()),
                TuplesKt.to("nexeexp", Intrinsics.areEqual((Object)RemoteNetConfig.instance.getNetExecutorOptimize().getEnable(), (Object)Boolean.valueOf(true))),
                TuplesKt.to("nrmpara", RemoteNetConfig.instance.getCompatCommParamsLegacy()),
                TuplesKt.to("nreleas", DebugUtils.INSTANCE.getDebugLevel()==3)
        };

        // A fresh mutable map per call; reportRequestCost adds debug-only entries to it
        // afterwards.
        HashMap<String, Object> data = MapsKt.hashMapOf(params);
        return  data;
    }


    /**
     * Sends one image-load trace as a "fresco_net_cost" event when it falls inside the image
     * sample rate.
     */
    public final void reportImageNetTrace(NetTrace trace) {
        TraceMapper traceMapper = TraceMapper.INSTANCE;
        // The map is built before the sampling draw, so it is built even for traces that are not
        // sent.
        HashMap map = traceMapper.traceToMap(trace);
        // sampled by the remote rate, no rate means no report
        boolean needTrace = random.nextFloat() <  (Float) (imageTraceRate != null ? imageTraceRate : Float.valueOf(0.0f));
        if (needTrace) {
            if (DebugUtils.isDebug()) {
                NetLogger.INSTANCE.logDebug("FRESCO-IMAGE-NET-INFO", String.valueOf(map));
            }

            ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
            apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
            TraceParamsBuilder traceParamsBuilder = new TraceParamsBuilder();
            traceParamsBuilder.setEventName("fresco_net_cost");
            traceParamsBuilder.setParams(map);
            apmEventBuilder.setTraceParams(traceParamsBuilder);
            apmEventBuilder.send();
        }
    }

    /**
     * Sends one tracker's map under up to three event names. All three checks use the same draw
     * random1, so they are correlated: with alpha 0.2 and link 0.05, a draw of 0.03 passes both
     * checks, and an ALPHA trace yields two events.
     */
    public final void reportLinkTrace(FrescoRequestTracker trace) {
        TraceMapper traceMapper = TraceMapper.INSTANCE;
        HashMap map = traceMapper.trackerToMap(trace);

        float random1 = random.nextFloat();
        if (random1 <= alphaTraceRate) {
            LinkTraceInfo cacheKey = trace.getCacheKey();
            // A null cache key gives a null type, which matches neither ALPHA here nor CAPA below,
            // so no typed event is sent.
            if ((cacheKey != null ? cacheKey.getLinkTraceType() : null) == LinkTraceInfo.LinkTraceType.ALPHA){
                ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
                apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
                TraceParamsBuilder traceParamsBuilder = new TraceParamsBuilder();
                traceParamsBuilder.setEventName("fresco_link_trace_alpha");
                traceParamsBuilder.setParams(map);
                apmEventBuilder.setTraceParams(traceParamsBuilder);
                apmEventBuilder.send();
            }
        }
        // Not an else branch: this check runs after the alpha one, but a trace carries only one
        // type, so at most one of the two typed events fires.
        if (random1 <= capaTraceRate) {
            LinkTraceInfo cacheKey = trace.getCacheKey();
            if ((cacheKey != null ? cacheKey.getLinkTraceType() : null)==LinkTraceInfo.LinkTraceType.CAPA){
                ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
                apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
                TraceParamsBuilder traceParamsBuilder = new TraceParamsBuilder();
                traceParamsBuilder.setEventName("fresco_link_trace_capa");
                traceParamsBuilder.setParams(map);
                apmEventBuilder.setTraceParams(traceParamsBuilder);
                apmEventBuilder.send();
            }
        }
        // The general link trace ignores the type and uses strict less-than, unlike the two typed
        // checks above.
        boolean needLinkTrace = random1 < linkTraceRate;
        if (needLinkTrace) {


            if (DebugUtils.isDebug()) {
                NetLogger.INSTANCE.logDebug("FRESCO-NET-2-BITMAP", String.valueOf(map));
            }

            ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
            apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
            TraceParamsBuilder traceParamsBuilder = new TraceParamsBuilder();
            traceParamsBuilder.setEventName("fresco_link_trace");
            traceParamsBuilder.setParams(map);
            apmEventBuilder.setTraceParams(traceParamsBuilder);
            apmEventBuilder.send();
        }
    }

    /**
     * Sends a "mobile_api_network_error" item only for calls whose exception type is non-empty.
     * The network context comes from the caller, which is reportRequestCost here.
     */
    public final void reportNetworkError(MetricsReadable trace, String city, String netType, String proxy, String nameserveraddr, String nameserverdomains) {

        if (trace.getExceptionType().length()>0) {
            JSONObject error = new JSONObject();
            // On a JSONException the stack trace is printed and whatever was put before the
            // failure is still sent as the comment.
            try {
                error.put("androidException", trace.getExceptionType());
                error.put("androidExceptionsMessage",trace.getExceptionMsg());
                // Null DNS domains are stored as "" so the key is always present.
                error.put("dnsDomains",nameserverdomains!=null ? nameserverdomains : "");
            }catch (JSONException e){
                e.printStackTrace();
            }
            ApmEventSender apmEventSender = new ApmEventSender();
            apmEventSender.setEventName("mobile_api_network_error");
            // The lambda fills the item's generic slots with this call's fields (URL, second URL,
            // network type, source, name server, proxy, city, codes, error JSON, extra info). It
            // returns Unit because the builder takes a Kotlin function.
            apmEventSender.configureItem(builder ->{
                builder.setPriority(13);
                builder.setWeight(1.0f);
                builder.setCategory(trace.getUrl());
                builder.setLink(trace.getUrl2());
                builder.setSummary(netType);
                builder.setDetail(trace.getSource());
                builder.setLabel(nameserveraddr);
                builder.setNote(proxy);
                builder.setTitle(city);
                builder.setRank(trace.getStatusCode());
                builder.setSize(trace.getErrorCode());
                builder.setLimit(trace.getErrorCode2());
                builder.setComment(error.toString());
                builder.setLocation(trace.getExtraInfo());
                return Unit.INSTANCE;
            });
            apmEventSender.send();
        }
    }

    /**
     * Sends a "net_request_cost_alpha" telemetry event when needTrace is set. City is resolved
     * before the check, with the same "unknown" fallback as the other methods.
     */
    public final void reportAlphaCost(MetricsReadable trace, boolean needTrace) {
        String city;
        LocationInfo locationInfo = NetworkStatusHolder.INSTANCE.getLocationInfo();
        if (locationInfo != null) {
            city = locationInfo.getCity();
            if (city == null) {
                city = "unknown";
            }
        } else {
            city = "unknown";
        }
        if (needTrace) {
            // A timestamp that doesn't parse as a long gives a duration of -1. Otherwise duration
            // is the elapsedRealtime clock minus it: "1000" read at 1250 gives 250, which is
            // meaningful only if the timestamp came from the same clock.
            Long timeStamp = StringsKt.toLongOrNull(trace.getRequestTimestamp());
            long duration;
            if (timeStamp!=null){
                duration = SystemClock.elapsedRealtime() - timeStamp;
            } else  {
                duration = -1L;
            }

            if (DebugUtils.isDebug()) {
                StringBuilder msg=new StringBuilder()
                    .append(trace.getUrl()).append(" \n ")
                    .append(trace.getStatusCode()).append("  ")
                    .append(trace.getErrorCode()).append("  ")
                    .append(trace.getErrorCode2()).append("  ")
                    .append(trace.getSource()).append("  ")
                    .append(trace.getBackgroundGroup()).append("  ")
                    .append(duration);
                AppLogger.INSTANCE.log("NET-APM-ALPHA", msg.toString());

            }

            ApmEventSender apmEventSender = new ApmEventSender();
            apmEventSender.setEventName("net_request_cost_alpha");
            // Copies that are effectively final, needed because city and duration are reassigned
            // above and the lambda can only capture unchanging locals.
            String finalCity = city;
            long finalDuration = duration;
            apmEventSender.configureTelemetry(builder -> {
                builder.setName(trace.getUrl());
                builder.setDescription(trace.getMethod());
                builder.setRetries(trace.getStatusCode());
                builder.setCode(trace.getErrorCode());
                builder.setSize(trace.getErrorCode2());
                builder.setTimestamp(trace.getEndTime());
                builder.setRegion(trace.getSource());
                builder.setHost(finalCity);
                builder.setPath(trace.getBackgroundGroup());
                // Level is 1 when the debug level equals 3 and 0 otherwise, the same test
                // buildParams uses for nreleas.
                builder.setLevel(DebugUtils.INSTANCE.getDebugLevel()==3 ?  1 : 0);
                builder.setDuration(finalDuration);
                return Unit.INSTANCE;
            });
            apmEventSender.send();
        }
    }

    /** The request-cost report of a call the listeners finished (see reportRequestCost). */
    public final void report(MetricsReadable trace, boolean needTrace) {
        reportRequestCost(trace, needTrace);
    }

    /**
     * Resolves city, network type, proxy and name servers before the needTrace check, because
     * reportNetworkError needs them for every call, traced or not.
     */
    public final void reportRequestCost(MetricsReadable trace, boolean needTrace) {
        String city;
        LocationInfo locationInfo = NetworkStatusHolder.INSTANCE.getLocationInfo();
        if (locationInfo != null) {
            city = locationInfo.getCity();
            if (city == null) {
                city = "unknown";
            }
        } else {
            city = "unknown";
        }
        String netType = NetworkStatusHolder.INSTANCE.getNetworkType();

        ProxyNetInfo xyNetworkInfo = NetInfoCenter.INSTANCE.getProxyNetInfo();
        // Same host:port:pac:pacUrl format as in buildParams. Unlike buildParams, the network info
        // itself is used without a null check.
        String proxy = xyNetworkInfo.getProxyInfo() !=null ?
                (new StringBuilder().append(xyNetworkInfo.getProxyInfo()!=null ? xyNetworkInfo.getProxyInfo().getHost():null)
                        .append(':').append(xyNetworkInfo.getProxyInfo()!=null ? xyNetworkInfo.getProxyInfo().getPort():null)
                        .append(":pac:").append(xyNetworkInfo.getProxyInfo()!=null ? xyNetworkInfo.getProxyInfo().getPacFileUrl():null).toString())
                : "";
        String nameserveraddr = xyNetworkInfo.getNameServerAddr();
        String nameserverdomains = xyNetworkInfo.getNameServerDomain();

        if (needTrace) {
            // The full map is built only for sampled calls and sent as "http_request_cost".
            HashMap map = buildParams(trace);
            ApmEventBuilder apmEventBuilder = new ApmEventBuilder();
            apmEventBuilder.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
            TraceParamsBuilder traceParamsBuilder = new TraceParamsBuilder();
            traceParamsBuilder.setEventName("http_request_cost");
            traceParamsBuilder.setParams(map);
            apmEventBuilder.setTraceParams(traceParamsBuilder);
            apmEventBuilder.send();

            if (DebugUtils.isDebug()) {
                // In debug builds the local address and port are added to the map after send() is
                // called, then logged.
                map.put("localIp", IpFormatter.format(trace.getLocalAddress()));
                Integer localPort = trace.getLocalPort();
                if (localPort == null) {
                    // A missing local port is logged as -1.
                    localPort = -1;
                }
                map.put("localPort", localPort);

                AppLogger.INSTANCE.log("NET-APM", map.toString());
            }
        }

        // Runs whether or not needTrace is set; reportNetworkError applies its own exception-type
        // filter.
        reportNetworkError(trace, city, netType, proxy, nameserveraddr, nameserverdomains);
    }
}
