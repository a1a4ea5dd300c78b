/*
 * Keeps one metrics record per OkHttp call across its event callbacks. callStart creates the
 * record, stamps its start and begin times and the source label, and registers it in the
 * CarrierManager under both the request and the call. callFailed fills in the error fields. Both
 * callEnd and callFailed end in recordFinish, which drops both registrations and passes the record
 * to the subclass's recordMetrics. The shown subclasses call super in their overrides, so this
 * bookkeeping still runs.
 */
package net.ralnevan.okhttp;

import longlink.metrics.RequestMetrics;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;

import kotlin.jvm.internal.Intrinsics;

import app.net.trace.NetErrorMapper;
import app.log.AppLogger;

import org.jetbrains.annotations.NotNull;

public abstract class BaseMetricsEventListener extends ReportingEventListener
{
    public void callStart(@NotNull Call xyCall)
    {
        Intrinsics.checkParameterIsNotNull(xyCall, "call");
        MetricsRecord record = new MetricsRecord();
        record.markStartTime();
        record.markBeginTime();
        record.setSource(label);
        // The record is registered under two keys, so code that holds only the request or only the
        // call can find it.
        metricsManager3.putRequestCarrier(xyCall.request(), record);
        metricsManager3.putCallCarrier(xyCall, record);
        super.callStart(xyCall);
    }

    public void callFailed(@NotNull Call xyCall, @NotNull IOException iOException)
    {
        Intrinsics.checkParameterIsNotNull(xyCall, "call");
        Intrinsics.checkParameterIsNotNull(iOException, "ioe");
        // The super callback runs before any error field is written. Each field uses a fresh
        // lookup, so a missing record just skips that field.
        super.callFailed(xyCall, iOException);
        RequestMetrics metricsCarrier = carrierForCall(xyCall);
        if (metricsCarrier != null) {
            metricsCarrier.setErrorCode(NetErrorMapper.INSTANCE.classifyException(iOException));
        }
        metricsCarrier = carrierForCall(xyCall);
        if (metricsCarrier != null) {
            metricsCarrier.setType(iOException.getClass().getSimpleName());
        }
        metricsCarrier = carrierForCall(xyCall);
        if (metricsCarrier != null) {
            metricsCarrier.setThrowable((Throwable) iOException);
        }
        metricsCarrier = carrierForCall(xyCall);
        if (metricsCarrier != null) {
            String message = iOException.getMessage();
            // A null exception message is stored as an empty string, so the record never gets a
            // null message.
            if (message == null)
            {
                message = "";
            }
            metricsCarrier.setMessage(message);
        }
        // The record is looked up as the argument, which happens before recordFinish removes its
        // entries.
        recordFinish(carrierForCall(xyCall), xyCall);
    }

    public void callEnd(@NotNull Call xyCall)
    {
        Intrinsics.checkParameterIsNotNull(xyCall, "call");
        super.callEnd(xyCall);
        recordFinish(carrierForCall(xyCall), xyCall);
    }

    /**
     * Both entries are removed whether or not a record was found, so nothing stays registered for
     * a finished call. Only a non-null record reaches recordMetrics; a null one just logs a line
     * under the NET_APM tag.
     */
    public final void recordFinish(MetricsReadable metricsReadable, Call xyCall)
    {
        metricsManager3.removeCallCarrier(xyCall);
        CarrierManager carrierManager = metricsManager3;
        Request request = xyCall.request();
        Intrinsics.checkExpressionValueIsNotNull(request, "call.request()");
        carrierManager.removeRequestCarrier(request);
        if (metricsReadable == null) {
            AppLogger.INSTANCE.log("NET_APM", "metrics is null");
        } else {
            recordMetrics(metricsReadable, xyCall);
        }
    }

    /**
     * Called from recordFinish with a non-null record, after the record has been unregistered.
     */
    public abstract void recordMetrics(MetricsReadable metrics, Call xyCall);

    public final CarrierManager getMetricsManager()
    {
        return metricsManager3;
    }

    public BaseMetricsEventListener(@NotNull String label, @NotNull CarrierManager carrierManager)
    {
        super(carrierManager);
        Intrinsics.checkParameterIsNotNull(label, "label");
        Intrinsics.checkParameterIsNotNull(carrierManager, "metricsManager");
        this.label = label;
        metricsManager3 = carrierManager;
    }

    public final String label;
    /**
     * This is the same manager that was handed to the super constructor.
     */
    public final CarrierManager metricsManager3;
}
