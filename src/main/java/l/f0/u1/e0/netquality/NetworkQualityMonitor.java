/*
 * Gathers request error counts and bandwidth samples in two static trackers and grades network
 * quality through one NetQualityEvaluator, which the static initializer builds once. Of its five
 * factors, RequestErrorFactor and ApiDurationFactor are given those same trackers, and every
 * weight and grade line comes from RemoteNetConfig. Callers record through recordBandwidth,
 * reportSuccess and the exception hooks, and read through getRequestPolicy, getLevel and
 * getNetQuality. All state is static, so INSTANCE and instance share it.
 */
package l.f0.u1.e0.netquality;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.base.apm.metrics.sampling.BandwidthTracker;
import app.base.apm.metrics.sampling.PercentileResult;
import app.net.trace.NetInfoCenter;
import app.base.apm.netinfo.RequestErrorTracker;
import app.base.apm.quality.ApiDurationFactor;
import app.base.apm.quality.BandwidthFactor;
import app.base.apm.quality.NetQualityEvaluator;
import app.base.apm.quality.NetQualityGrade;
import app.base.apm.quality.NetTypeFactor;
import app.base.apm.quality.RequestErrorFactor;
import app.base.apm.quality.SignalStrengthFactor;
import app.net.trace.RemoteNetConfig;

import kotlin.text.StringsKt;

public final class NetworkQualityMonitor {
    public static final NetworkQualityMonitor INSTANCE = new NetworkQualityMonitor();
    public static final NetworkQualityMonitor instance = INSTANCE;
    public static final RequestErrorTracker errorTracker = new RequestErrorTracker();
    public static final BandwidthTracker bandwidthTracker = new BandwidthTracker(0, 1, null);
    public static NetQualityEvaluator evaluator;

    static {
        // Runs after the field initializers above, in textual order, so errorTracker and
        // bandwidthTracker are already non-null when handed to their factors. The weights and
        // grade lines are read from config only here.
        NetQualityEvaluator.Builder builder = new NetQualityEvaluator.Builder();
        builder.addFactor(new NetTypeFactor(null, 1, null), RemoteNetConfig.instance.getNetClassificationConfig().getNet_type_weight());
        builder.addFactor(new BandwidthFactor(null, 1, null), RemoteNetConfig.instance.getNetClassificationConfig().getRequest_bandwidth_weigth());
        builder.addFactor(new SignalStrengthFactor(null, null, 3, null), RemoteNetConfig.instance.getNetClassificationConfig().getRequest_signal_strength_weigth());
        builder.addFactor(new RequestErrorFactor(errorTracker), RemoteNetConfig.instance.getNetClassificationConfig().getRequest_error_weigth());
        builder.addFactor(new ApiDurationFactor(bandwidthTracker), RemoteNetConfig.instance.getNetClassificationConfig().getRequest_api_duration_percentile());
        builder.setPoorLine(RemoteNetConfig.instance.getNetClassificationConfig().getPoor_line());
        builder.setModerateLine(RemoteNetConfig.instance.getNetClassificationConfig().getModerate_line());
        builder.setGoodLine(RemoteNetConfig.instance.getNetClassificationConfig().getGood_line());
        builder.setExcellentLine(RemoteNetConfig.instance.getNetClassificationConfig().getExcellent_line());
        builder.setNetInfoCenter(NetInfoCenter.ConfigCenter);
        evaluator = builder.build();
    }

    public final void flush() {
        getErrorTracker().flush();
    }

    public final void recordBandwidth(long value) {
        bandwidthTracker.record(value);
    }

    public final void onIoException(IOException e) {
        // SocketTimeoutException extends InterruptedIOException, so it must be tested first;
        // otherwise a socket timeout would fall into the message check below.
        if (e instanceof SocketTimeoutException) {
            getErrorTracker().recordTimeout();
        } else if (e instanceof InterruptedIOException) {
            String message = e.getMessage();
            // Exact case-sensitive match, since ignoreCase is false; a null message fails it, and
            // other interrupted I/O is not counted.
            if (StringsKt.equals(message, "timeout", false)) {
                getErrorTracker().recordTimeout();
            }
        } else if (e instanceof ConnectException) {
            getErrorTracker().recordConnectError();
        } else if (e instanceof UnknownHostException) {
            getErrorTracker().recordUnknownHost();
        }
    }

    public final void onException(Exception exc) {
        // Records through recordSocketTimeout, a different tracker call from the recordTimeout
        // used by onIoException; other exception types are ignored.
        if (exc instanceof SocketTimeoutException) {
            getErrorTracker().recordSocketTimeout();
        }
    }

    public final PercentileResult getNetQuality() {
        return bandwidthTracker.percentile(0.9d, 120000L);
    }

    public final NetQualityGrade getRequestPolicy() {
        // evaluate runs before getGrade so the grade reflects the trackers' current data; getLevel
        // below does not call evaluate.
        evaluator.evaluate();
        return evaluator.getGrade();
    }

    public final int getLevel() {
        return evaluator.getLevel();
    }

    public final RequestErrorTracker getErrorTracker() {
        return errorTracker;
    }

    public final void reportSuccess() {
        getErrorTracker().recordSuccess();
    }
}
