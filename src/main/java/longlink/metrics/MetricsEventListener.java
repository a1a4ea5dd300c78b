/*
 * Turns OkHttp call lifecycle hooks into timing marks and attributes on a metrics carrier. Each
 * hook asks the MetricsFactory for the call's carrier and records nothing when it gets null, so
 * calls the factory does not track pass through untouched. The start and end hooks stamp phases:
 * DNS, connect, TLS, request headers and body, response headers and body, and the whole call.
 * callStart, requestHeadersEnd and responseHeadersEnd also copy the URL, method, protocol, status
 * and server certificate details. Connect failures go to addException and call failures to
 * setFailure. The listener keeps no per-call state of its own.
 */
package longlink.metrics;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.security.Principal;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.List;

import app.net.interceptor.RequestFactory;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.CipherSuite;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

public class MetricsEventListener<Carrier extends MetricsRecorder> extends RequestFactory {
    /**
     * Supplies the carrier for each call. All data recorded through this listener lives in the
     * carriers it returns.
     */
    public final MetricsFactory<Carrier> metricsManager;

    /**
     * The factory must not be null (the check throws), because every hook dereferences it.
     */
    public MetricsEventListener(MetricsFactory<Carrier> metricsFactory) {
        Intrinsics.checkParameterIsNotNull(metricsFactory, "metricsManager");
        this.metricsManager = metricsFactory;
    }

    /**
     * Delegates to the factory. A null result means the call is untracked, and each hook then
     * skips its recording.
     */
    public final Carrier carrierForCall(Call call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        return this.metricsManager.carrierForCall(call);
    }

    @Override
    public void callEnd(Call call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        // Marks normal completion. A failed call arrives at callFailed instead.
        MetricsRecorder carrierForCall = carrierForCall(call);
        if (carrierForCall != null) {
            carrierForCall.markCallEnd();
        }
    }

    @Override
    public void callFailed(Call call, IOException iOException) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(iOException, "ioe");
        // Keeps the failure on the carrier. RequestMetrics also stamps callEnd here, so a failed
        // call still has a call duration.
        MetricsRecorder carrierForCall = carrierForCall(call);
        if (carrierForCall != null) {
            carrierForCall.setFailure(iOException);
        }
    }

    @Override
    public void callStart(Call call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        // The start mark is taken before the URL is read. requestHeadersEnd later sets the URL
        // again from the request as written, and that later value overwrites this one.
        MetricsRecorder carrierForCall = carrierForCall(call);
        if (carrierForCall != null) {
            carrierForCall.markCallStart();
        }
        // Each attribute repeats the factory lookup instead of reusing the first carrier. The
        // marks and attributes of one call only land together if the factory returns the same
        // carrier every time for that call.
        MetricsRecorder carrierForCall2 = carrierForCall(call);
        if (carrierForCall2 != null) {
            String httpUrl = call.request().url().toString();
            Intrinsics.checkExpressionValueIsNotNull((Object) httpUrl, "call.request().url().toString()");
            carrierForCall2.setUrl(httpUrl);
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkParameterIsNotNull(proxy, "proxy");
        // The protocol argument may be null and is neither checked nor stored; only the end time
        // is recorded.
        MetricsRecorder carrierForCall = carrierForCall(call);
        if (carrierForCall != null) {
            carrierForCall.markConnectEnd();
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException iOException) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkParameterIsNotNull(proxy, "proxy");
        Intrinsics.checkParameterIsNotNull(iOException, "ioe");
        // A failed attempt is counted but does not end the call, since OkHttp may try another
        // route. Each attempt appends one exception name, so three failed routes give three
        // entries.
        MetricsRecorder carrierForCall = carrierForCall(call);
        if (carrierForCall != null) {
            carrierForCall.addException(iOException);
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkParameterIsNotNull(proxy, "proxy");
        MetricsRecorder carrierForCall = carrierForCall(call);
        if (carrierForCall != null) {
            carrierForCall.markConnectStart();
        }
    }

    /**
     * Checks its arguments only; connection acquire and release are not recorded.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(connection, "connection");
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(connection, "connection");
    }

    @Override
    public void dnsEnd(Call call, String str, List<InetAddress> list) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(str, "domainName");
        Intrinsics.checkParameterIsNotNull(list, "inetAddressList");
        // The resolved address list is validated but not kept; only the end time is marked.
        MetricsRecorder carrierForCall = carrierForCall(call);
        if (carrierForCall != null) {
            carrierForCall.markDnsEnd();
        }
    }

    @Override
    public void dnsStart(Call call, String str) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(str, "domainName");
        // For RequestMetrics this also raises isDnsDone as soon as the lookup begins.
        MetricsRecorder carrierForCall = carrierForCall(call);
        if (carrierForCall != null) {
            carrierForCall.markDnsStart();
        }
    }

    @Override
    public void requestBodyEnd(Call call, long j) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        // The body byte count j is not passed on; only the phase mark is recorded.
        MetricsRecorder carrierForCall = carrierForCall(call);
        if (carrierForCall != null) {
            carrierForCall.markRequestBodyEnd();
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        MetricsRecorder carrierForCall = carrierForCall(call);
        if (carrierForCall != null) {
            carrierForCall.markRequestBodyStart();
        }
    }

    /**
     * Checks its arguments only; nothing is recorded for this event.
     */
    @Override
    public void requestFailed(Call call, IOException iOException) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(iOException, "ioe");
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(request, "request");
        MetricsRecorder carrierForCall = carrierForCall(call);
        if (carrierForCall != null) {
            carrierForCall.markRequestHeadersEnd();
        }
        // The URL and method come from the request as it was sent, replacing the URL set in
        // callStart.
        MetricsRecorder carrierForCall2 = carrierForCall(call);
        if (carrierForCall2 != null) {
            String httpUrl = request.url().toString();
            Intrinsics.checkExpressionValueIsNotNull((Object) httpUrl, "request.url().toString()");
            carrierForCall2.setUrl(httpUrl);
        }
        MetricsRecorder carrierForCall3 = carrierForCall(call);
        if (carrierForCall3 != null) {
            String method = request.method();
            Intrinsics.checkExpressionValueIsNotNull((Object) method, "request.method()");
            carrierForCall3.setMethod(method);
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        MetricsRecorder carrierForCall = carrierForCall(call);
        if (carrierForCall != null) {
            carrierForCall.markRequestHeadersStart();
        }
    }

    @Override
    public void responseBodyEnd(Call call, long j) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        MetricsRecorder carrierForCall = carrierForCall(call);
        if (carrierForCall != null) {
            carrierForCall.markResponseBodyEnd();
        }
        // j is the number of response body bytes read, and it is stored as the response content
        // length.
        MetricsRecorder carrierForCall2 = carrierForCall(call);
        if (carrierForCall2 != null) {
            carrierForCall2.setResponseContentLength(j);
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        MetricsRecorder carrierForCall = carrierForCall(call);
        if (carrierForCall != null) {
            carrierForCall.markResponseBodyStart();
        }
    }

    /**
     * Checks its arguments only; nothing is recorded for this event.
     */
    @Override
    public void responseFailed(Call call, IOException iOException) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(iOException, "ioe");
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        MetricsRecorder carrierForCall = carrierForCall(call);
        if (carrierForCall != null) {
            carrierForCall.markResponseHeadersEnd();
        }
        MetricsRecorder carrierForCall2 = carrierForCall(call);
        if (carrierForCall2 != null) {
            // Stores the Protocol enum name, for example HTTP_2 rather than the wire form h2.
            carrierForCall2.setProtocol(response.protocol().name());
        }
        MetricsRecorder carrierForCall3 = carrierForCall(call);
        if (carrierForCall3 != null) {
            // The numeric HTTP status, which replaces the carrier's default until it is set.
            carrierForCall3.setStatusCode(response.code());
        }
        MetricsRecorder carrierForCall4 = carrierForCall(call);
        if (carrierForCall4 != null) {
            // Time between sending the request and receiving the response
            carrierForCall4.setRequestContentLength(response.receivedResponseAtMillis() - response.sentRequestAtMillis());
        }
        // Plain HTTP responses have no handshake. Every TLS field below then falls back to an
        // empty string, and the certificate fields are skipped.
        Handshake handshake = response.handshake();
        Certificate certificate = null;
        // Only the first peer certificate, the server's own leaf, is inspected. An empty chain
        // leaves certificate null.
        List<Certificate> peerCertificates = handshake != null ? handshake.peerCertificates() : null;
        if (peerCertificates != null && !peerCertificates.isEmpty()) {
            certificate = (Certificate) peerCertificates.get(0);
        }
        MetricsRecorder carrierForCall5 = carrierForCall(call);
        if (carrierForCall5 != null) {
            String str = "";
            TlsVersion tlsVersion = handshake != null ? handshake.tlsVersion() : null;
            // Without a handshake, name falls back to str (""). The null test below keeps that
            // empty default.
            String name = tlsVersion != null ? tlsVersion.name() : str;
            if (name != null) {
                str = name;
            }
            carrierForCall5.setTlsVersion(str);
        }
        MetricsRecorder carrierForCall6 = carrierForCall(call);
        if (carrierForCall6 != null) {
            String str2 = "";
            CipherSuite cipherSuite = handshake != null ? handshake.cipherSuite() : null;
            String javaName = cipherSuite != null ? cipherSuite.javaName() : str2;
            if (javaName != null) {
                str2 = javaName;
            }
            carrierForCall6.setCipherSuite(str2);
        }
        // instanceof is false for null, so a missing handshake or an empty chain skips all three
        // certificate fields.
        if (certificate instanceof X509Certificate) {
            MetricsRecorder carrierForCall7 = carrierForCall(call);
            if (carrierForCall7 != null) {
                String str3 = "";
                // The serial number is written as a decimal string; for example, BigInteger 255
                // gives "255".
                BigInteger serialNumber = ((X509Certificate) certificate).getSerialNumber();
                String bigInteger = serialNumber != null ? serialNumber.toString() : null;
                if (bigInteger != null) {
                    str3 = bigInteger;
                }
                carrierForCall7.setCertificateSerialNumber(str3);
            }
            MetricsRecorder carrierForCall8 = carrierForCall(call);
            if (carrierForCall8 != null) {
                Principal issuerDN = ((X509Certificate) certificate).getIssuerDN();
                Intrinsics.checkExpressionValueIsNotNull((Object) issuerDN, "certificate.issuerDN");
                String name2 = issuerDN.getName();
                if (name2 == null) {
                    name2 = "";
                }
                carrierForCall8.setCertificateIssuerDN(name2);
            }
            MetricsRecorder carrierForCall9 = carrierForCall(call);
            if (carrierForCall9 != null) {
                Principal subjectDN = ((X509Certificate) certificate).getSubjectDN();
                Intrinsics.checkExpressionValueIsNotNull((Object) subjectDN, "certificate.subjectDN");
                String name3 = subjectDN.getName();
                // Unlike the issuer name, which becomes "" when null, a null subject name fails
                // this check and throws.
                Intrinsics.checkExpressionValueIsNotNull((Object) name3, "certificate.subjectDN.name");
                carrierForCall9.setCertificateSubjectDN(name3);
            }
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        MetricsRecorder carrierForCall = carrierForCall(call);
        if (carrierForCall != null) {
            carrierForCall.markResponseHeadersStart();
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        // The handshake argument is neither checked nor used. TLS details are read later from the
        // response in responseHeadersEnd.
        MetricsRecorder carrierForCall = carrierForCall(call);
        if (carrierForCall != null) {
            carrierForCall.markSecureConnectEnd();
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        MetricsRecorder carrierForCall = carrierForCall(call);
        if (carrierForCall != null) {
            carrierForCall.markSecureConnectStart();
        }
    }
}
