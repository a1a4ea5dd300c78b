package app.image.tracking;

import android.net.ProxyInfo;
import android.net.Uri;

import app.geo.location.LocationInfo;
import app.net.trace.NetTrace;
import app.net.trace.RemoteNetConfig;
import app.image.business.BusinessInfo;
import app.device.NetworkStatusHolder;
import app.network.helper.IpUtils;
import app.network.info.NetInfoCenter;
import app.network.info.ProxyNetInfo;

import imagebiz.key.BizCacheKey;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import l.o.k.q.m0;

import p.t.g0;
import p.t.u_2;

public final class TraceMapper {

  public static final TraceMapper INSTANCE = new TraceMapper();

  /**
   * Returns block's value, or catchBlock's value if block throws. finallyBlock runs exactly once
   * on every path, including when catchBlock itself throws.
   */
  public final <T> T runWithFallback(p.z.b.a<? extends T> block,
      p.z.b.l_2<? super Throwable, ? extends T> catchBlock,
      p.z.b.a<p.q_2> finallyBlock) {
    T tmp;
    try {
      tmp = block.invoke();
    } catch (Throwable e) {
      try {
        tmp = catchBlock.invoke(e);
      } catch (Throwable f) {
        // The rethrow skips the call below, so finallyBlock has to run here first.
        finallyBlock.invoke();
        throw f;
      }
    }

    finallyBlock.invoke();
    return tmp;
  }

  /**
   * Stamps are subtracted as they are, with no check that a phase happened; when both stamps of a
   * phase are 0 the duration is 0.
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
    // Both queue times end at the response body end. With entry 100 and body end 450, nen2bnd is
    // 350.
    long respBodyQueueTime = trace.getResponseBodyEnd() - trace.getEntryTimestamp();
    long requestQueueingTime = trace.getResponseBodyEnd() - trace.getQueueTimestamp();

    // calculate durations
    long dnsDur = dnsEnd - dnsStart;
    long tlsDur = tslEnd - tslStart;
    // The TLS time is taken out of the connect span. Connect 10 to 90 with TLS 40 to 80 gives
    // tcpDuration 40, while connectDuration stays 80.
    long connectDur = connectEnd - connectStart - tlsDur;

    // query location
    LocationInfo location = NetworkStatusHolder.INSTANCE.getSessionStore();
    String city = location != null ? location.getCity() : null;
    if (city == null) {
      city = "unknown";
    }

    String networkType = NetworkStatusHolder.INSTANCE.getNetworkLabel();

    String serverIp = IpUtils.INSTANCE.getHostAddress(ip);

    // query proxy, "NULL" when there is none
    ProxyNetInfo xyNetworkInfo = NetInfoCenter.ConfigCenter.getDefaultNetInfo();
    String proxyAddress;
    // Missing parts print as "null", so a host and port without a PAC file give
    // "proxy.local:8080:pac:null".
    if ((xyNetworkInfo != null ? xyNetworkInfo.getProxyInfo() : null) != null) {
      ProxyInfo proxy = xyNetworkInfo.getProxyInfo();
      String host = proxy != null ? proxy.getHost() : null;
      proxy = xyNetworkInfo.getProxyInfo();
      Integer port = proxy != null ? proxy.getPort() : null;
      proxy = xyNetworkInfo.getProxyInfo();
      Uri pacFileUrl = proxy != null ? proxy.getPacFileUrl() : null;
      proxyAddress = host + ":" + port + ":pac:" + pacFileUrl;
    } else {
      proxyAddress = "NULL";
    }

    // query ipstack info
    CopyOnWriteArraySet<?> supportIps = xyNetworkInfo != null ? xyNetworkInfo.getSupportIpStack() : null;
    StringBuffer ipStackBuffer = null;
    if (supportIps != null) {
      ipStackBuffer = new StringBuffer();
      u_2.a(supportIps, ipStackBuffer, ":", null, null, 0, null, null, 124, null);
    }
    // With no supported ip stacks the buffer is null and nipstac becomes the text "null", not an
    // empty string.
    String ipStack = String.valueOf(ipStackBuffer);

    BusinessInfo typeInfo = trace.getBusinessInfo();
    String businessType = typeInfo != null ? typeInfo.getBusinessType() : null;
    if (businessType == null) {
      businessType = "";
    }
    BusinessInfo paramsInfo = trace.getBusinessInfo();
    String businessParams = paramsInfo != null ? paramsInfo.getBusinessParams() : null;
    if (businessParams == null) {
      businessParams = "";
    }

    Boolean available = xyNetworkInfo != null ? xyNetworkInfo.getNetworkAvailable() : null;
    // A missing availability flag counts as false, and so does a missing Google IPv6 flag below.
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

    // durationWithoutHandshakeAndDns is listed twice with the same value, and nnoconn carries that
    // value too.
    p.i_2[] pairs = {
      p.o_2.a("url", trace.getUrl()),
      p.o_2.a("size", trace.getContentLength()),
      p.o_2.a("duration", trace.getDuration()),
      p.o_2.a("durationWithoutHandshakeAndDns", trace.getDurationWithoutHandshakeAndDns()),
      p.o_2.a("rnBundleName", trace.getRnBundleName()),
      p.o_2.a("dnsDuration", dnsDur),
      p.o_2.a("tlsDuration", tlsDur),
      p.o_2.a("tcpDuration", connectDur),
      p.o_2.a("connectDuration", connectEnd - connectStart),
      p.o_2.a("errorCode", trace.getErrorCode()),
      p.o_2.a("errorDesc", trace.getExceptionDesc()),
      p.o_2.a("quicDetailCode", trace.getQuicDetailErrorCode()),
      p.o_2.a("xDataSrc", trace.getDataSrc()),
      p.o_2.a("xErrNo", trace.getXErrNo()),
      p.o_2.a("xInfo", trace.getXInfo()),

      // location
      p.o_2.a("city", city),
      p.o_2.a("networkType", networkType),

      // image business
      p.o_2.a("businessType", businessType),
      p.o_2.a("businessParams", businessParams),
      p.o_2.a("protocol", trace.getProtocol()),

      p.o_2.a("durationWithoutHandshakeAndDns", trace.getDurationWithoutHandshakeAndDns()),
      p.o_2.a("nstatus", trace.getStatusCode()),
      p.o_2.a("nnoconn", trace.getDurationWithoutHandshakeAndDns()),
      p.o_2.a("nschdur", trace.getScheduleDuration()),
      p.o_2.a("nprotoc", trace.getProtocol()),
      p.o_2.a("nsipstr", serverIp),
      p.o_2.a("nwrhdur", reqHeaderEnd - reqHeaderStart),
      p.o_2.a("nrb2bnd", respBodyEnd - respBodyStart),
      p.o_2.a("nen2bnd", respBodyQueueTime),
      p.o_2.a("nconnac", connectAccireCount),
      p.o_2.a("nconnrc", connectCloseCount),
      p.o_2.a("ncancel", trace.isCanceled()),
      p.o_2.a("nrmconf", RemoteNetConfig.instance.getImageNetConfig().toString()),
      p.o_2.a("nhtnscf", RemoteNetConfig.instance.getImgHttpDnsConfig()),
      p.o_2.a("nwq2bnd", requestQueueingTime),
      p.o_2.a("nhasdns", trace.isHasDns()),
      p.o_2.a("nhastls", trace.isHasTls()),
      p.o_2.a("nhascon", trace.isHasConn()),
      p.o_2.a("nnetava", String.valueOf(networkAvailable)),
      p.o_2.a("nnsaddr", nsAddress),
      p.o_2.a("nnsdoma", nsDomain),
      p.o_2.a("nhproxy", proxyAddress),
      p.o_2.a("nipstac", ipStack),
      p.o_2.a("nglipv6", isGoogleIpv6),
      p.o_2.a("nifname", ifName),
      p.o_2.a("ncsprot", trace.getRequestTag())
    };
    return g0.a(pairs);
  }

  /**
   * Tracker fields use "f" keys. The network trace is added last with putAll, so a trace key of
   * the same name overrides the tracker value.
   */
  public final HashMap<String, Object> trackerToMap(FrescoRequestTracker tracker) {
    // calculate network trace
    // no network trace for requests served from the RN prefetch cache
    HashMap<String, Object> trace;
    // Requests that hit the RN prefetch cache contribute no network fields, only tracker fields.
    if (tracker.getHitRnPrefetchCache()) {
      trace = new HashMap<>();
    } else {
      trace = traceToMap(tracker.getNetTrace());
    }

    Throwable failureException = tracker.getFailureException();
    // Only the simple class name is reported, and "" when there is no exception; the three
    // producer failures below follow the same rule.
    String failureExceptionName = failureException != null
        ? failureException.getClass().getSimpleName() : "";

    boolean oneter = tracker.getNetworkProducerFailure() != null;

    String onetexp = tracker.getNetworkProducerFailure() == null ? ""
        : tracker.getNetworkProducerFailure().getClass().getSimpleName();

    boolean odecer = tracker.getDecodeProducerFailure() != null;

    String odecexp = tracker.getDecodeProducerFailure() == null ? ""
        : tracker.getDecodeProducerFailure().getClass().getSimpleName();

    boolean ogbmer = tracker.getBitmapMemoryCacheGetProducerFailure() != null;

    String ogbmexp = tracker.getBitmapMemoryCacheGetProducerFailure() == null ? ""
        : tracker.getBitmapMemoryCacheGetProducerFailure().getClass().getSimpleName();

    l.o.k.r.c request = tracker.getImageRequest();
    Uri uri = request != null ? request.p() : null;

    BizCacheKey groupKey = tracker.getCacheKey();
    BizCacheKey.Group group = groupKey != null ? groupKey.getGroup() : null;
    String bizGroup = group != null ? group.getStr() : null;
    // A missing group reports as "unknown", while a missing param reports as "".
    if (bizGroup == null) {
      bizGroup = "unknown";
    }
    BizCacheKey paramKey = tracker.getCacheKey();
    String bizParam = paramKey != null ? paramKey.getParam() : null;
    if (bizParam == null) {
      bizParam = "";
    }

    p.i_2[] pairs = {
      p.o_2.a("fstatus", tracker.getRequestStatus().getString()),
      p.o_2.a("fexname", failureExceptionName),
      p.o_2.a("fexcode", tracker.getFailureExceptionCode()),
      p.o_2.a("frncach", tracker.getHitRnPrefetchCache()),
      p.o_2.a("foneter", oneter),
      p.o_2.a("fodecer", odecer),
      p.o_2.a("fogbmer", ogbmer),
      p.o_2.a("fnetexp", onetexp),
      p.o_2.a("fdecexp", odecexp),
      p.o_2.a("fgbmexp", ogbmexp),
      p.o_2.a("fhasdec", tracker.getHasDecodeProducer()),
      p.o_2.a("fhasgbm", tracker.getHasBitmapMemoryCacheGetProducer()),
      p.o_2.a("fhasnet", tracker.getHasNetworkProducer()),
      p.o_2.a("fnetsta", tracker.getStartNetworkProducerTimestamp()),
      p.o_2.a("fnetend", tracker.getEndNetworkProducerTimestamp()),
      p.o_2.a("fdecsta", tracker.getStartDecodeProducerTimestamp()),
      p.o_2.a("fdecend", tracker.getEndDecodeProducerTimestamp()),
      p.o_2.a("fgbmsta", tracker.getStartBitmapMemoryCacheGetProducerTimestamp()),
      p.o_2.a("fgbmend", tracker.getEndBitmapMemoryCacheGetTimestamp()),
      p.o_2.a("fentsta", tracker.getSubmitTimestamp()),
      p.o_2.a("fcplend", tracker.getRequestStartTime()),

      p.o_2.a("fenttyp", tracker.getTrackerEntrance()),
      p.o_2.a("furityp", tracker.getRequestUrlType()),
      p.o_2.a("furistr", String.valueOf(uri)),
      p.o_2.a("fimgtyp", tracker.getRequestSource()),
      p.o_2.a("fimgwid", tracker.getSourceWidth()),
      p.o_2.a("fimghei", tracker.getSourceHeight()),
      p.o_2.a("fimgsiz", tracker.getSampleSize()),
      p.o_2.a("fbgroup", bizGroup),
      p.o_2.a("fbparam", bizParam)
    };

    HashMap<String, Object> params = g0.a(pairs);
    params.putAll(trace);
    return params;
  }

  /**
   * Returns null unless producerContext.a() is a TrackerHolder, so callers must handle a missing
   * tracker.
   */
  public final FrescoRequestTracker getTracker(m0 producerContext) {
    Object callerContextData = producerContext.a();
    if (callerContextData != null && callerContextData instanceof TrackerHolder) {
        FrescoRequestTracker tracker = ((TrackerHolder) callerContextData).getTracker();
        return tracker;
    } else {
        return null;
    }
  }
}
