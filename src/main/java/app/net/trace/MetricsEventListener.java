/*
 * Extends TracingEventListener so that each OkHttp call lifecycle event, after the base class
 * handles it, also feeds NetworkQualityMonitor and IpAddressManager. Header hooks copy request and
 * response headers, the trace id and a server-reported time into the call's MetricsCarrier, found
 * per call through carrierForCall. Every carrier write is skipped when no carrier exists for the
 * call.
 */
package app.net.trace;

import l.f0.u1.e0.netquality.NetworkQualityMonitor;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import net.ralnevan.okhttp.MetricsCarrier;
import net.ralnevan.okhttp.OkhttpCarrierProvider;
import net.ralnevan.okhttp.TracingEventListener;

import net.mitevel.IpAddressManager;

import okhttp3.Call;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * MetricsEventListener
 * <p>
 * Event listener that collects network metrics, trace ids and headers.
 */
public final class MetricsEventListener extends TracingEventListener {

    /**
     * Response header whose value is read as seconds and stored as latency.
     */
    public final String requestTimeHeader = "xhs-request-time"; // NON-NLS

    /**
     * Request header copied as the carrier's trace id when it is non-empty.
     */
    public final String traceIdHeader = "X-B3-TraceId"; // NON-NLS

    public MetricsEventListener(OkhttpCarrierProvider xyNetMetricsManager) {
        super(xyNetMetricsManager);
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        // Every completed call counts as a success for the quality monitor.
        NetworkQualityMonitor.instance.reportSuccess();
    }

    @Override
    public void callFailed(Call call, IOException iOException) {
        super.callFailed(call, iOException);
        // The failure is recorded against the call's address before the monitor sees the
        // exception.
        IpAddressManager.INSTANCE.recordCallFailure(call);
        NetworkQualityMonitor.instance.onIoException(iOException);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // After each connection, the monitor flushes and NetExecutors checks for API timeouts.
        NetworkQualityMonitor.instance.flush();
        NetExecutors.instance.checkApiTimeout();
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException iOException) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, iOException);
        MetricsCarrier carrierForCall = getMetricsManager().carrierForCall(call);
        // A carrier is needed to record a connect failure; the exception still reaches the monitor
        // without one.
        if (carrierForCall != null) {
            IpAddressManager.INSTANCE.recordConnectFailure(call, carrierForCall, proxy);
        }
        NetworkQualityMonitor.instance.onException((Exception) iOException);
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        MetricsCarrier c;
        super.requestHeadersEnd(call, request);
        MetricsCarrier c2 = carrierForCall(call);
        if (c2 != null) {
            // Headers are stored in OkHttp's text form, one "name: value" pair per line.
            String okHttpHeaders = request.headers().toString();
            c2.setRequestHeaders(okHttpHeaders);
        }
        String header = request.header(traceIdHeader);
        if (header != null) {
            boolean z = true;
            // An empty trace id is ignored, leaving any trace id the carrier already has.
            if (((CharSequence) header).length() <= 0) {
                z = false;
            }
            if (z && (c = carrierForCall(call)) != null) {
                c.setTraceId(header);
            }
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        MetricsCarrier c;
        super.responseHeadersEnd(call, response);
        String header2 = response.header(this.requestTimeHeader);
        if (!(header2 == null || (c = carrierForCall(call)) == null)) {

            try {
                // the header holds seconds, the carrier takes milliseconds
                float parseFloat = Float.parseFloat(header2);
                // Example: "0.25" becomes 250 ms; the cast truncates, so "0.0015" becomes 1 ms,
                // and non-numeric values are ignored.
                c.setLatency((long) (parseFloat * 1000.0f));
            } catch (NumberFormatException unused) {
            }
        }
        MetricsCarrier c2 = carrierForCall(call);
        if (c2 != null) {
            // Response headers are stored whether or not the time header was present or parsed.
            String okHttpHeaders = response.headers().toString();
            c2.setResponseHeaders(okHttpHeaders);
        }
    }
}
