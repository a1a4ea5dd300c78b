/*
 * Gathers per-request network metrics and reports them when a call ends. interceptRequest attaches
 * a fresh MetricsRecord, stamped with its start time and source, to the request it is given.
 * Later, onNext or onError reads the current thread's carrier from the same provider. onError
 * first fills that carrier with the error, its classified code, type and message. Both paths then
 * pass the carrier to reportMetrics, which draws analytics samples, runs error diagnosis and
 * uploads the carrier. onError finally returns the error, wrapped with the request URL when its
 * type is one of the two known ones.
 */
package app.net.trace;

import app.image.tracking.NetLogger;
import app.net.dig.NetDiagnoser;
import l.f0.u1.e0.netquality.NetworkQualityMonitor;
import app.net.metrics.MetricsHandler;
import app.network.time.NetClock;
import com.lorvodex.skynet.utils.ServerError;
import com.lorvodex.xhs.net.error.HttpExceptionWithUrl;
import com.lorvodex.xhs.net.error.XhsServerErrorWithUrl;
import java.util.Random;
import kotlin.jvm.internal.Intrinsics;
import net.ralnevan.okhttp.MetricsCarrier;
import net.ralnevan.okhttp.MetricsRecord;
import net.ralnevan.okhttp.OkhttpCarrierProvider;
import net.mivetra.NetFloatingManager;
import okhttp3.Request;
import retrofit2.HttpException;

/**
 * Handles network metrics reporting and APM integration.
 * Tracks request/response lifecycle and classifies network errors.
 */
public final class NetMetricsHandler implements MetricsHandler {

    public final OkhttpCarrierProvider metricsManager;
    /**
     * Shared source of uniform draws in [0, 1) that decide sampling in reportMetrics.
     */
    public final Random random;

    public NetMetricsHandler(OkhttpCarrierProvider metricsManager) {
        Intrinsics.checkParameterIsNotNull(metricsManager, "xyNetOkhttpBaseMetricsManagerNetApiCanonical");
        this.metricsManager = metricsManager;
        this.random = new Random();
    }

    /**
     * Wraps errors with URL context for better error handling.
     */
    public final <T extends Throwable> T wrapErrorWithUrl(T error, String url) {
        // Only HttpException and ServerError get a URL-carrying wrapper; every other throwable is
        // returned as is.
        if (error instanceof HttpException) {
            return (T) new HttpExceptionWithUrl(url, (HttpException) error);
        } else if (error instanceof ServerError) {
            return (T) new XhsServerErrorWithUrl(url, (ServerError) error);
        }
        return error;
    }

    /**
     * Gets the current metrics carrier.
     */
    public final MetricsCarrier getCurrentMetrics() {
        return metricsManager.getThreadCarrier();
    }

    @Override
    public Request interceptRequest(Request request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        // The record's start time is marked before the request goes out, and the provider returns
        // the request that carries it from then on.
        MetricsRecord record = new MetricsRecord();
        record.markStartTime();
        record.setSource("Native");
        return metricsManager.attachCarrier(request, record);
    }

    /**
     * Reports aggregated metrics to APM.
     */
    public final void reportMetrics(MetricsCarrier carrier) {
        if (carrier == null) {
            return;
        }

        carrier.setStartTime(NetClock.now());

        // Report to analytics with sampling
        float requestSample = random.nextFloat();
        Float requestSampleRate = RemoteNetConfig.instance.getInfraNetSampleRate();
        NetTraceReporter.INSTANCE.reportRequestCost(carrier,
                requestSample < (requestSampleRate != null ? requestSampleRate : 0.0f));

        // Report ALPHA group separately
        if (Intrinsics.areEqual(carrier.getGroup(), "ALPHA")) {
            // The ALPHA group uses its own draw and rate, so a carrier may be sampled for one
            // report and not the other.
            float alphaSample = random.nextFloat();
            Float alphaSampleRate = RemoteNetConfig.instance.getAlphaNetSampleRate();
            NetTraceReporter.INSTANCE.reportAlphaCost(carrier,
                    alphaSample < (alphaSampleRate != null ? alphaSampleRate : 0.0f));
        }

        // Handle errors
        Throwable throwable = carrier.getThrowable();
        if (throwable != null) {
            NetDiagnoser.INSTANCE.onError(throwable);
        }

        // Record timing for requests with error code 9999
        if (carrier.getErrorCode() == 9999) {
            NetworkQualityMonitor.instance.recordBandwidth(
                    carrier.getDuration() + carrier.getResponseBodyDuration());
        }

        NetFloatingManager.INSTANCE.upload(carrier);
    }

    @Override
    public <T extends Throwable> T onError(T error) {
        Intrinsics.checkParameterIsNotNull(error, "error");

        // The carrier is fetched again before each write, and any write is skipped when the fetch
        // returns null.
        MetricsCarrier logCarrier = getCurrentMetrics();
        NetLogger.INSTANCE.logError("API_NET_ERROR",
                "NET-ERROR:" + error.getClass().getSimpleName()
                        + ",url:" + (logCarrier != null ? logCarrier.getUrl() : null));

        // Exceptions are classified by NetErrorMapper; any other Throwable, such as an Error, gets
        // 9999.
        int errorCode = (error instanceof Exception)
                ? NetErrorMapper.instance.classifyException((Exception) error)
                : 9999;

        MetricsCarrier throwableCarrier = getCurrentMetrics();
        if (throwableCarrier != null) {
            throwableCarrier.setThrowable(error);
        }
        MetricsCarrier codeCarrier = getCurrentMetrics();
        if (codeCarrier != null) {
            codeCarrier.setErrorCode(errorCode);
        }
        MetricsCarrier typeCarrier = getCurrentMetrics();
        if (typeCarrier != null) {
            typeCarrier.setType(error.getClass().getSimpleName());
        }
        MetricsCarrier messageCarrier = getCurrentMetrics();
        if (messageCarrier != null) {
            String message = error.getMessage();
            messageCarrier.setMessage(message != null ? message : "");
        }

        // A ServerError also carries its own code, kept apart as the second error code.
        if (error instanceof ServerError) {
            MetricsCarrier serverCarrier = getCurrentMetrics();
            if (serverCarrier != null) {
                serverCarrier.setErrorCode2(((ServerError) error).getErrorCode());
            }
        }

        // Reporting comes after all error fields are set, so the report and upload include them.
        reportMetrics(getCurrentMetrics());

        MetricsCarrier urlCarrier = getCurrentMetrics();
        // A missing carrier and a null URL both become an empty string, so the wrapper gets a
        // non-null URL.
        String url = (urlCarrier != null) ? urlCarrier.getUrl() : "";
        if (url == null) url = "";

        return wrapErrorWithUrl(error, url);
    }

    @Override
    public <T> T onNext(T response) {
        // Decrement the request counter
        TraceContextHolder.instance.getRequestCounter().decrementAndGet();

        MetricsCarrier carrier = getCurrentMetrics();
        NetLogger.INSTANCE.logInfo("API_NET_INFO",
                "ON_NEXT:url:" + (carrier != null ? carrier.getUrl() : null));

        reportMetrics(carrier);
        return response;
    }
}
