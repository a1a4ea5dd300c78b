/*
 * Fills the NetTrace tag of each request with its URL, write and schedule timings, protocol,
 * server metadata headers, RN bundle name and business info. Before the request goes on, it
 * removes the internal marker headers: isRN and bundleName for RN requests, and businessType and
 * businessParams for all requests. The call runs inside a try, so a failing IOException still has
 * its trace fields written before it is rethrown. scheduleDuration needs enqueueTimeStamp to have
 * been set earlier on the same clock. The companion object only hands out interceptors and
 * listeners that NetworkModule builds.
 */
package app.net.trace

import android.text.TextUtils
import app.device.ElapsedClock.INSTANCE as ElapsedClock
import app.net.trace.TraceContextHolder.instance as TraceContextHolder
import app.net.model.StringKey
import app.net.model.TextPair
import app.device.NetworkModule
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TraceInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val netTrace: NetTrace = request.tag(NetTrace::class.java) as NetTrace
        // Set first so the trace carries a URL while the call runs; after the call it is replaced
        // by the URL held in the thread context.
        netTrace.url = request.url().toString()
        netTrace.startWriteRequestTimeStamp = ElapsedClock.getElapsedRealtime()
        val rnBundleName: String
        val isRn = hasRnHeader(request)
        var newRequest: Request = request
        if (isRn) {
            rnBundleName = getBundleName("", request)
            // Reads chain.request(), which is still the original request here, so no change made
            // earlier in this method is lost.
            newRequest = stripTraceHeaders(chain)
        } else {
            rnBundleName = ""
        }
        // Business info must be read before the next line strips those headers, or it would always
        // be null.
        val bizExtraPair: TextPair? = parseBusinessInfo(newRequest)
        newRequest = stripBusinessHeaders(newRequest)
        // Stores the outgoing URL for this thread; the value is read back after the call to fill
        // netTrace.url.
        TraceContextHolder.getThreadContext().set(StringKey(newRequest.url().toString()))
        var responseHeader: Response? = null
        var xRespDataSource = ""
        var xRespErrNo = ""
        var xRespInfo = ""
        // A failed call is still recorded in the trace before the exception is rethrown
        var failure: IOException? = null
        try {
            responseHeader = chain.proceed(newRequest)
            // Each header falls back to an empty string when the server omits it or when no
            // response came back.
            xRespDataSource = responseHeader?.header(X_DATA_SOURCE_KEY) ?: ""
            xRespErrNo = responseHeader?.header(X_ERR_NO) ?: ""
            xRespInfo = responseHeader?.header(X_INFO) ?: ""
        } catch (e: IOException) {
            failure = e
        }
        val protocol = responseHeader?.protocol()?.name ?: "unknown"
        netTrace.responseHeadersDoneTimestamp = (ElapsedClock.getElapsedRealtime())
        val end: Long = ElapsedClock.getElapsedRealtime()
        // Example: written at 1000 and response headers done at 1350 gives 350 ms, which includes
        // DNS, connect and TLS when they happen.
        val networkDuration = end - netTrace.startWriteRequestTimeStamp

        //在不包含握手和DNS的耗时
        val durationWithoutHandshakeAndDns =
                (responseHeader?.receivedResponseAtMillis() ?: 0
                        ) - (responseHeader?.sentRequestAtMillis() ?: 0)

        //调度耗时
        val scheduleDuration = netTrace.startWriteRequestTimeStamp - netTrace.enqueueTimeStamp
        // Falls back to "unknown" when the thread context holds nothing for this thread.
        val localUrl = TraceContextHolder.getThreadContext().get()?.a() ?: "unknown"
        netTrace.url = localUrl
        netTrace.duration = networkDuration
        netTrace.durationWithoutHandshakeAndDns = (durationWithoutHandshakeAndDns)
        netTrace.scheduleDuration = (scheduleDuration)
        netTrace.rnBundleName = (rnBundleName)
        netTrace.dataSrc = (xRespDataSource)
        netTrace.xErrNo = (xRespErrNo)
        netTrace.xInfo = (xRespInfo)
        netTrace.bizExtra = (bizExtraPair)
        netTrace.protocol = (protocol)
        // Rethrown only after every trace field is set, so failed calls are still recorded.
        if (failure != null) {
            throw failure
        }
        // Not null here, since failure is null only when proceed returned normally.
        return responseHeader!!
    }

    /**
     * Only the presence of isRN counts, so even an empty value marks the request as RN.
     */
    fun hasRnHeader(request: Request): Boolean {
        val rn = request.headers().get("isRN")
        return rn != null
    }

    companion object {
        /**
         * OkHttp matches header names without regard to case, so these names also match
         * differently cased response headers.
         */
        private const val X_DATA_SOURCE_KEY = "x-datasrc"
        private const val X_ERR_NO = "X-ErrNo"
        private const val X_INFO = "X-Info"

        // The clients' interceptors and listeners come from the network module's factory, in
        // pairs that share one metrics carrier (see app.device.NetworkModule).

        /** API client: request/response capture for the error reporter (off by default). */
        @JvmStatic
        fun headerInterceptor() = NetworkModule.INSTANCE.createHeaderInterceptor()

        /** API client: request/response capture, paired with createTraceReporter. */
        @JvmStatic
        fun createEventListener() = NetworkModule.INSTANCE.createRequestTraceInterceptor()

        /** API client: the metrics event listener. */
        @JvmStatic
        fun createTraceReporter() = NetworkModule.INSTANCE.createTraceReporter()

        /** Other clients: request/response capture, paired with the sampling listener. */
        @JvmStatic
        fun networkInterceptor() = NetworkModule.INSTANCE.createFallbackInterceptor()

        /**
         * Delegates to NetworkModule's createAuthInterceptor.
         */
        @JvmStatic
        fun eventInterceptor() = NetworkModule.INSTANCE.createAuthInterceptor()

        @JvmStatic
        fun createBuilderOkhttpNetworkListener() = NetworkModule.INSTANCE.createMetricsReporter()

        /** Retrofit clients: marks when a request's bytes are written. */
        @JvmStatic
        fun dnsInterceptor() = NetworkModule.INSTANCE.createDnsResolver()

        /** RN client: connection info, its metrics listener and its request/response capture. */
        @JvmStatic
        fun commonInterceptor() = NetworkModule.INSTANCE.createSignInterceptor()

        @JvmStatic
        fun createOkhttpNetworkListener() = NetworkModule.INSTANCE.createOkHttpInterceptor()

        /**
         * Delegates to NetworkModule's createEventListener.
         */
        @JvmStatic
        fun rnNetworkInterceptor() = NetworkModule.INSTANCE.createEventListener()

        /** Other-domain client: connection info and the error-tracking listener. */
        @JvmStatic
        fun stripInterceptor() = NetworkModule.INSTANCE.createRetryInterceptor()

        @JvmStatic
        fun errorInterceptor() = NetworkModule.INSTANCE.createErrorReporter()

        /** The per-call metrics handler of the Retrofit clients. */
        @JvmStatic
        fun createEventListenerFactory() = NetworkModule.INSTANCE.createSocketHandler()
    }

    /**
     * removeAll matches names without regard to case and drops every value, so repeated isRN or
     * bundleName headers are all removed.
     */
    fun stripTraceHeaders(chain: Interceptor.Chain): Request {
        val originRequest = chain.request()
        val newRequest = originRequest.newBuilder()
        val headerBuilder = originRequest.headers().newBuilder()
        return newRequest.headers(headerBuilder.removeAll("isRN").removeAll("bundleName").build()).build()
    }

    fun getBundleName(defaultValue: String, request: Request): String {
        val bundleHeader = request.header("bundleName")
        // Takes the path segment after the first "files/", so "/data/files/home/main.bundle" gives
        // "home"; a value without "files/" keeps its whole text up to the first slash.
        var bundleName = bundleHeader?.substringAfter("files/")?.substringBefore("/")
        return bundleName ?: ""
    }

    fun stripBusinessHeaders(oldRequest: Request): Request {
        val newRequest = oldRequest.newBuilder()
        val headerBuilder = oldRequest.headers().newBuilder()
        return newRequest.headers(headerBuilder.removeAll("businessType").removeAll("businessParams").build()).build()
    }

    fun parseBusinessInfo(request: Request): TextPair? {
        val businessType = request.header("businessType")
        val businessParams = request.header("businessParams")
        // TextUtils.isEmpty is true for null and for "", so businessParams on its own never
        // produces a pair.
        if (TextUtils.isEmpty(businessType)) {
            return null
        }
        val result: TextPair = TextPair()
        result.setKey(businessType ?: "")
        // A missing businessParams becomes an empty value, which keeps the pair non-null.
        result.setValue(businessParams ?: "")
        return result
    }
}
