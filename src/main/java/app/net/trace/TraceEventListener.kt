/*
 * Stamps the duration of each connection phase into the NetTrace attached as the request's tag,
 * using SystemClock.elapsedRealtime so start and end values compare on one monotonic clock. DNS,
 * connect, TLS and request-header events write paired start and end timestamps, and the start
 * events also set has-flags. Connect and call outcomes go to NetworkQualityMonitor, and body start
 * and end go to ResponseBodyTracker. The acquire and release counters live on the listener
 * instance, so the numbers they give a trace depend on how many calls share one listener.
 */
package app.net.trace

import android.os.SystemClock
import app.core.perf.event.speed.NetSpeedSampler as ResponseBodyTracker
import l.f0.u1.e0.netquality.NetworkQualityMonitor.INSTANCE as NetworkQualityMonitor
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.HttpHeaders

class TraceEventListener : EventListener() {

    /**
     * Post-incremented on each acquisition: the first call seen by this listener records 0, the
     * second 1, and so on.
     */
    private var connectionAcquireCount: Long = 0

    private var connectionReleaseCount: Long = 0

    override fun callStart(call: Call) {}

    override fun dnsStart(call: Call, domainName: String) {
        val netTrace =
            call.request().tag(NetTrace::class.java) as NetTrace
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so end
        // minus start stays a true interval.
        netTrace.dnsStartTimestamp = SystemClock.elapsedRealtime()
        // OkHttp skips DNS events when a pooled connection is reused, so this flag tells a
        // resolved call from a reused one.
        netTrace.hasDns = true
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: MutableList<InetAddress>) {
        val netTrace =
            call.request().tag(NetTrace::class.java) as NetTrace
        netTrace.dnsEndTimestamp = SystemClock.elapsedRealtime()
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        val netTrace =
            call.request().tag(NetTrace::class.java) as NetTrace
        netTrace.connectStartTimestamp = SystemClock.elapsedRealtime()
        // Like hasDns, this stays unset when the call reuses a pooled connection and no connect
        // events fire.
        netTrace.hasConn = true
    }

    override fun secureConnectStart(call: Call) {
        val netTrace =
            call.request().tag(NetTrace::class.java) as NetTrace
        netTrace.tlsStartTimestamp = SystemClock.elapsedRealtime()
        // Secure-connect events fire only for TLS connections, so plain HTTP calls leave hasTls
        // unset.
        netTrace.hasTls = true
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        val netTrace =
            call.request().tag(NetTrace::class.java) as NetTrace
        netTrace.tlsEndTimestamp = SystemClock.elapsedRealtime()
    }

    override fun connectEnd(
        call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy,
        protocol: Protocol?
    ) {
        val netTrace =
            call.request().tag(NetTrace::class.java) as NetTrace
        netTrace.connectEndTimestamp = SystemClock.elapsedRealtime()
        NetworkQualityMonitor.flush()
    }

    override fun connectFailed(
        call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy,
        protocol: Protocol?, ioe: IOException
    ) {
        // OkHttp may report connectFailed once for each route it tries, so one call can feed
        // several exceptions here before it succeeds or fails.
        NetworkQualityMonitor.onException(ioe)
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        val netTrace =
            call.request().tag(NetTrace::class.java) as NetTrace
        netTrace.connectAcquiredCount = connectionAcquireCount++
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        val netTrace =
            call.request().tag(NetTrace::class.java) as NetTrace
        netTrace.connectReleaseCount = connectionReleaseCount++
    }

    override fun requestHeadersStart(call: Call) {
        val netTrace =
            call.request().tag(NetTrace::class.java) as NetTrace
        netTrace.requestHeaderStart = SystemClock.elapsedRealtime()
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        val netTrace =
            call.request().tag(NetTrace::class.java) as NetTrace
        netTrace.requestHeaderEnd = SystemClock.elapsedRealtime()
    }

    override fun callFailed(call: Call, ioe: IOException) {
        NetworkQualityMonitor.onIoException(ioe)
    }

    override fun callEnd(call: Call) {
        NetworkQualityMonitor.reportSuccess()
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        val netTrace =
            call.request().tag(NetTrace::class.java) as NetTrace
        // Holds the Content-Length header value, or -1 when the response has no such header.
        netTrace.contentLength = HttpHeaders.contentLength(response)
    }

    override fun responseBodyStart(call: Call) {
        ResponseBodyTracker.onBodyStart()
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        ResponseBodyTracker.onBodyEnd()
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        // Ends the body measurement on failure too, so a read that breaks after responseBodyStart
        // still reaches onBodyEnd.
        super.responseFailed(call, ioe)
        ResponseBodyTracker.onBodyEnd()
    }
}
