/*
 * Flattens a FrescoRequestTracker and the network trace it carries into string-keyed HashMaps.
 * trackerToMap builds the f-prefixed pipeline fields and, unless the request hit the RN prefetch
 * cache, merges in traceToMap's output. That output derives DNS, TLS, connect and queueing
 * durations from trace timestamps and adds location, network, proxy, IP-stack and remote-config
 * fields read from process-wide singletons. getTracker recovers a tracker from a producer's caller
 * context, and runWithFallback is a standalone try/catch/finally helper over Kotlin function
 * objects.
 */
package app.image.tracking;

import android.net.ProxyInfo;
import android.net.Uri;

import app.lbs.model.LocationInfo;
import app.net.trace.NetTrace;
import app.net.trace.RemoteNetConfig;
import app.net.model.TextPair;
import app.device.NetworkStatusHolder;
import app.network.helper.IpUtils;
import app.net.trace.NetInfoCenter;
import app.net.trace.ProxyNetInfo;

import linktrace.LinkTraceInfo;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import com.facebook.imagepipeline.producers.ProducerContext;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class TraceMapper {

  public static final TraceMapper INSTANCE = new TraceMapper();

  /**
   * Gives block's value, or catchBlock's value for whatever block throws. finallyBlock runs
   * exactly once on every path. If catchBlock throws, finallyBlock runs first and that throwable
   * is then rethrown. If finallyBlock itself throws, its throwable replaces the result.
   */
  public final <T> T runWithFallback(kotlin.jvm.functions.Function0<? extends T> block,
      kotlin.jvm.functions.Function1<? super Throwable, ? extends T> catchBlock,
      kotlin.jvm.functions.Function0<kotlin.Unit> finallyBlock) {
    T tmp;
    try {
      tmp = block.invoke();
    } catch (Throwable e) {
      try {
        tmp = catchBlock.invoke(e);
      } catch (Throwable f) {
        finallyBlock.invoke();
        throw f;
      }
    }

    finallyBlock.invoke();
    return tmp;
  }

  /**
   * Builds a new map on each call. Location, network, proxy and remote-config values are read when
   * this runs, not when the request ran.
   */
  public final HashMap<String, Object> traceToMap(NetTrace trace) {
    // calculate intervals
    long dnsEnd = trace.getDnsEnd();
    long dnsStart = trace.getDnsStart();
    long tslEnd = trace.getTlsEnd();
    long tslStart = trace.getTlsStart();
    long connectEnd = trace.getConnectEnd();
    long connectStart = trace.getConnectStart();
    InetAddress ip = trace.getServerAddress();
    long reqHeaderEnd = trace.getRequestHeaderEnd();
    long reqHeaderStart = trace.getRequestHeaderStart();
    long respBodyEnd = trace.getResponseBodyEnd();
    long respBodyStart = trace.getResponseBodyStart();
    long connectAccireCount = trace.getConnectionAcquiredCount();
    long connectCloseCount = trace.getConnectionReleasedCount();
    // Both queue figures end at the response-body end: nen2bnd counts from the entry timestamp and
    // nwq2bnd from the queue timestamp. For example, entry 1000, queue 1020 and body end 1500 give
    // 500 and 480.
    long respBodyQueueTime = trace.getResponseBodyEnd() - trace.getEntryTimestamp();
    long requestQueueingTime = trace.getResponseBodyEnd() - trace.getQueueTimestamp();

    // calculate durations
    long dnsDur = dnsEnd - dnsStart;
    long tlsDur = tslEnd - tslStart;
    // TLS time is taken out of the connect window, so tcpDuration is the non-TLS part while
    // connectDuration keeps the whole span. For example, connect 100–200 with TLS 130–180 gives
    // tlsDuration 50, tcpDuration 50 and connectDuration 100.
    long connectDur = connectEnd - connectStart - tlsDur;

    // query location
    LocationInfo location = NetworkStatusHolder.INSTANCE.getSessionStore();
    String city = location != null ? location.getCity() : null;
    // A missing location or city becomes "unknown", whereas the business, NS and interface strings
    // below fall back to "".
    if (city == null) {
      city = "unknown";
    }

    String networkType = NetworkStatusHolder.INSTANCE.getNetworkLabel();

    String serverIp = IpUtils.INSTANCE.getHostAddress(ip);

    // query proxy, "NULL" when there is none
    ProxyNetInfo xyNetworkInfo = NetInfoCenter.ConfigCenter.getDefaultNetInfo();
    String proxyAddress;
    if ((xyNetworkInfo != null ? xyNetworkInfo.getProxyInfo() : null) != null) {
      ProxyInfo proxy = xyNetworkInfo.getProxyInfo();
      String host = proxy != null ? proxy.getHost() : null;
      proxy = xyNetworkInfo.getProxyInfo();
      Integer port = proxy != null ? proxy.getPort() : null;
      proxy = xyNetworkInfo.getProxyInfo();
      Uri pacFileUrl = proxy != null ? proxy.getPacFileUrl() : null;
      // Parts are concatenated as they are, so absent ones print as "null". For example, host h,
      // port 8080 and no PAC file give "h:8080:pac:null".
      proxyAddress = host + ":" + port + ":pac:" + pacFileUrl;
    } else {
      proxyAddress = "NULL";
    }

    // query ipstack info
    CopyOnWriteArraySet<?> supportIps = xyNetworkInfo != null ? xyNetworkInfo.getSupportIpStack() : null;
    StringBuffer ipStackBuffer = null;
    if (supportIps != null) {
      ipStackBuffer = new StringBuffer();
      // Elements are joined with ":" and no prefix, postfix or limit, so a set holding a and b
      // yields "a:b" and an empty set yields an empty string.
      CollectionsKt.joinTo(supportIps, ipStackBuffer, ":", "", "", -1, "...", null);
    }
    // With no net info or no IP-stack set the buffer stays null, and String.valueOf yields the
    // text "null".
    String ipStack = String.valueOf(ipStackBuffer);

    TextPair typeInfo = trace.getBusinessInfo();
    String businessType = typeInfo != null ? typeInfo.getBusinessType() : null;
    if (businessType == null) {
      businessType = "";
    }
    TextPair paramsInfo = trace.getBusinessInfo();
    String businessParams = paramsInfo != null ? paramsInfo.getBusinessParams() : null;
    if (businessParams == null) {
      businessParams = "";
    }

    Boolean available = xyNetworkInfo != null ? xyNetworkInfo.getNetworkAvailable() : null;
    // A null Boolean from the net info counts as false. nnetava stores this as text, while nglipv6
    // keeps a Boolean.
    boolean networkAvailable = available != null ? available : false;
    String nsAddress = xyNetworkInfo != null ? xyNetworkInfo.getNsAddress() : null;
    if (nsAddress == null) {
      nsAddress = "";
    }
    String nsDomain = xyNetworkInfo != null ? xyNetworkInfo.getNsDomain() : null;
    if (nsDomain == null) {
      nsDomain = "";
    }
    Boolean googleIpv6 = xyNetworkInfo != null ? xyNetworkInfo.getGoogleIpv6() : null;
    boolean isGoogleIpv6 = googleIpv6 != null ? googleIpv6 : false;
    String ifName = xyNetworkInfo != null ? xyNetworkInfo.getInterfaceName() : null;
    if (ifName == null) {
      ifName = "";
    }

    // Values keep their own types (Long, Boolean, String, possibly null), so consumers cannot
    // assume strings. Keys listed more than once carry the same value, and the later pair
    // overwrites the earlier.
    kotlin.Pair[] pairs = {
      kotlin.TuplesKt.to("url", trace.getUrl()),
      kotlin.TuplesKt.to("size", trace.getContentLength()),
      kotlin.TuplesKt.to("duration", trace.getDuration()),
      kotlin.TuplesKt.to("durationWithoutHandshakeAndDns", trace.getDurationWithoutHandshakeAndDns()),
      kotlin.TuplesKt.to("rnBundleName", trace.getRnBundleName()),
      kotlin.TuplesKt.to("dnsDuration", dnsDur),
      kotlin.TuplesKt.to("tlsDuration", tlsDur),
      kotlin.TuplesKt.to("tcpDuration", connectDur),
      kotlin.TuplesKt.to("connectDuration", connectEnd - connectStart),
      kotlin.TuplesKt.to("errorCode", trace.getErrorCode()),
      kotlin.TuplesKt.to("errorDesc", trace.getExceptionDesc()),
      kotlin.TuplesKt.to("quicDetailCode", trace.getQuicDetailErrorCode()),
      kotlin.TuplesKt.to("xDataSrc", trace.getDataSrc()),
      kotlin.TuplesKt.to("xErrNo", trace.getXErrNo()),
      kotlin.TuplesKt.to("xInfo", trace.getXInfo()),

      // location
      kotlin.TuplesKt.to("city", city),
      kotlin.TuplesKt.to("networkType", networkType),

      // image business
      kotlin.TuplesKt.to("businessType", businessType),
      kotlin.TuplesKt.to("businessParams", businessParams),
      kotlin.TuplesKt.to("protocol", trace.getProtocol()),

      kotlin.TuplesKt.to("durationWithoutHandshakeAndDns", trace.getDurationWithoutHandshakeAndDns()),
      kotlin.TuplesKt.to("nstatus", trace.getStatusCode()),
      kotlin.TuplesKt.to("nnoconn", trace.getDurationWithoutHandshakeAndDns()),
      kotlin.TuplesKt.to("nschdur", trace.getScheduleDuration()),
      kotlin.TuplesKt.to("nprotoc", trace.getProtocol()),
      kotlin.TuplesKt.to("nsipstr", serverIp),
      kotlin.TuplesKt.to("nwrhdur", reqHeaderEnd - reqHeaderStart),
      kotlin.TuplesKt.to("nrb2bnd", respBodyEnd - respBodyStart),
      kotlin.TuplesKt.to("nen2bnd", respBodyQueueTime),
      kotlin.TuplesKt.to("nconnac", connectAccireCount),
      kotlin.TuplesKt.to("nconnrc", connectCloseCount),
      kotlin.TuplesKt.to("ncancel", trace.isCanceled()),
      kotlin.TuplesKt.to("nrmconf", RemoteNetConfig.instance.getImageNetConfig().toString()),
      kotlin.TuplesKt.to("nhtnscf", RemoteNetConfig.instance.getImgHttpDnsConfig()),
      kotlin.TuplesKt.to("nwq2bnd", requestQueueingTime),
      kotlin.TuplesKt.to("nhasdns", trace.isHasDns()),
      kotlin.TuplesKt.to("nhastls", trace.isHasTls()),
      kotlin.TuplesKt.to("nhascon", trace.isHasConn()),
      kotlin.TuplesKt.to("nnetava", String.valueOf(networkAvailable)),
      kotlin.TuplesKt.to("nnsaddr", nsAddress),
      kotlin.TuplesKt.to("nnsdoma", nsDomain),
      kotlin.TuplesKt.to("nhproxy", proxyAddress),
      kotlin.TuplesKt.to("nipstac", ipStack),
      kotlin.TuplesKt.to("nglipv6", isGoogleIpv6),
      kotlin.TuplesKt.to("nifname", ifName),
      kotlin.TuplesKt.to("ncsprot", trace.getRequestTag())
    };
    return MapsKt.hashMapOf(pairs);
  }

  public final HashMap<String, Object> trackerToMap(FrescoRequestTracker tracker) {
    // calculate network trace
    // no network trace for requests served from the RN prefetch cache
    HashMap<String, Object> trace;
    if (tracker.getHitRnPrefetchCache()) {
      trace = new HashMap<>();
    } else {
      // traceToMap dereferences the trace directly, so a tracker that missed the prefetch cache
      // needs a net trace here.
      trace = traceToMap(tracker.getNetTrace());
    }

    Throwable failureException = tracker.getFailureException();
    // Only simple class names are exported, never messages, and an absent failure becomes "".
    String failureExceptionName = failureException != null
        ? failureException.getClass().getSimpleName() : "";

    // Each of the network, decode and bitmap-memory-cache-get stages yields a pair: a flag for
    // whether it recorded a failure, and that failure's simple class name or "".
    boolean oneter = tracker.getNetworkProducerFailure() != null;

    String onetexp = tracker.getNetworkProducerFailure() == null ? ""
        : tracker.getNetworkProducerFailure().getClass().getSimpleName();

    boolean odecer = tracker.getDecodeProducerFailure() != null;

    String odecexp = tracker.getDecodeProducerFailure() == null ? ""
        : tracker.getDecodeProducerFailure().getClass().getSimpleName();

    boolean ogbmer = tracker.getBitmapMemoryCacheGetProducerFailure() != null;

    String ogbmexp = tracker.getBitmapMemoryCacheGetProducerFailure() == null ? ""
        : tracker.getBitmapMemoryCacheGetProducerFailure().getClass().getSimpleName();

    com.facebook.imagepipeline.request.ImageRequest request = tracker.getImageRequest();
    Uri uri = request != null ? request.getSourceUri() : null;

    LinkTraceInfo groupKey = tracker.getCacheKey();
    LinkTraceInfo.LinkTraceType group = groupKey != null ? groupKey.getGroup() : null;
    String bizGroup = group != null ? group.getStr() : null;
    // The cache key's group falls back to "unknown" and its param to "" when the key, group or
    // string is absent.
    if (bizGroup == null) {
      bizGroup = "unknown";
    }
    LinkTraceInfo paramKey = tracker.getCacheKey();
    String bizParam = paramKey != null ? paramKey.getParam() : null;
    if (bizParam == null) {
      bizParam = "";
    }

    // getString() is called on the request status without a check, so the status must be set
    // before mapping. fcplend carries the elapsed value that FrescoDataSubscriber stores when the
    // request ends.
    kotlin.Pair[] pairs = {
      kotlin.TuplesKt.to("fstatus", tracker.getRequestStatus().getString()),
      kotlin.TuplesKt.to("fexname", failureExceptionName),
      kotlin.TuplesKt.to("fexcode", tracker.getFailureExceptionCode()),
      kotlin.TuplesKt.to("frncach", tracker.getHitRnPrefetchCache()),
      kotlin.TuplesKt.to("foneter", oneter),
      kotlin.TuplesKt.to("fodecer", odecer),
      kotlin.TuplesKt.to("fogbmer", ogbmer),
      kotlin.TuplesKt.to("fnetexp", onetexp),
      kotlin.TuplesKt.to("fdecexp", odecexp),
      kotlin.TuplesKt.to("fgbmexp", ogbmexp),
      kotlin.TuplesKt.to("fhasdec", tracker.getHasDecodeProducer()),
      kotlin.TuplesKt.to("fhasgbm", tracker.getHasBitmapMemoryCacheGetProducer()),
      kotlin.TuplesKt.to("fhasnet", tracker.getHasNetworkProducer()),
      kotlin.TuplesKt.to("fnetsta", tracker.getStartNetworkProducerTimestamp()),
      kotlin.TuplesKt.to("fnetend", tracker.getEndNetworkProducerTimestamp()),
      kotlin.TuplesKt.to("fdecsta", tracker.getStartDecodeProducerTimestamp()),
      kotlin.TuplesKt.to("fdecend", tracker.getEndDecodeProducerTimestamp()),
      kotlin.TuplesKt.to("fgbmsta", tracker.getStartBitmapMemoryCacheGetProducerTimestamp()),
      kotlin.TuplesKt.to("fgbmend", tracker.getEndBitmapMemoryCacheGetTimestamp()),
      kotlin.TuplesKt.to("fentsta", tracker.getSubmitTimestamp()),
      kotlin.TuplesKt.to("fcplend", tracker.getRequestStartTime()),

      kotlin.TuplesKt.to("fenttyp", tracker.getTrackerEntrance()),
      kotlin.TuplesKt.to("furityp", tracker.getRequestUrlType()),
      kotlin.TuplesKt.to("furistr", String.valueOf(uri)),
      kotlin.TuplesKt.to("fimgtyp", tracker.getRequestSource()),
      kotlin.TuplesKt.to("fimgwid", tracker.getSourceWidth()),
      kotlin.TuplesKt.to("fimghei", tracker.getSourceHeight()),
      kotlin.TuplesKt.to("fimgsiz", tracker.getSampleSize()),
      kotlin.TuplesKt.to("fbgroup", bizGroup),
      kotlin.TuplesKt.to("fbparam", bizParam)
    };

    HashMap<String, Object> params = MapsKt.hashMapOf(pairs);
    // Trace entries go in last, so on a shared key the trace value would win. The keys shown do
    // not overlap, since trace keys are unprefixed or start with n.
    params.putAll(trace);
    return params;
  }

  /**
   * Gives null when the caller context is absent or not a TrackerHolder. Otherwise it gives
   * whatever that holder returns, which may itself be null.
   */
  public final FrescoRequestTracker getTracker(ProducerContext producerContext) {
    Object callerContextData = producerContext.getCallerContext();
    if (callerContextData != null && callerContextData instanceof TrackerHolder) {
        FrescoRequestTracker tracker = ((TrackerHolder) callerContextData).getTracker();
        return tracker;
    } else {
        return null;
    }
  }
}
