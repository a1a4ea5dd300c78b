/*
 * Sends requests that the filter accepts through an HttpURLConnection opened by EngineHolder's
 * engine instead of the rest of the OkHttp chain. It then rebuilds an OkHttp Response marked with
 * the QUIC protocol. Other requests go to chain.proceed unchanged. The call's cancel flag is
 * checked between stages.
 */
package net.sydavik

import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody
import okio.Okio
import okio.Timeout

class QuicInterceptor(
    private val shouldUseQuicFun: RequestFilter,
    private val readTimeout: Int,
    private val ioTimeout: Int
) : Interceptor {

    private fun Interceptor.Chain.throwIfCanceled() {
        if (call().isCanceled()) throw IOException("Canceled")
    }

    /**
     * The connection is disconnected first, so it is released before throwIfCanceled raises the
     * IOException.
     */
    private fun Interceptor.Chain.disconnectIfCanceled(connection: HttpURLConnection) {
        if (call().isCanceled()) {
            connection.disconnect()
            throwIfCanceled()
        }
    }

    /**
     * lowercase() with no argument is locale-invariant, so ACCEPT-ENCODING matches Accept-Encoding
     * on every device.
     */
    internal fun equalsIgnoreCase(a: String, b: String): Boolean {
        return a.lowercase() == b.lowercase()
    }

    fun shouldUseQuic(request: Request): Boolean {
        return shouldUseQuicFun.matches(request)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        if (!shouldUseQuic(request)) {
            return chain.proceed(request)
        }

        chain.throwIfCanceled()

        val url = request.url().url()
        val connection = EngineHolder.INSTANCE.engine.openConnection(url) as HttpURLConnection

        // headers
        for (name in request.headers().names()) {
            // Every header name except Accept-Encoding, in any letter case, is copied once, with
            // the value that Headers.get returns for that name.
            if (equalsIgnoreCase("Accept-Encoding", name ?: "")) {
                continue
            }
            connection.addRequestProperty(name, request.headers().get(name))
        }

        connection.requestMethod = request.method()
        connection.readTimeout = readTimeout

        chain.disconnectIfCanceled(connection)

        request.body()?.run {
            contentType()?.let {
                // setRequestProperty replaces any Content-Type copied from the headers with the
                // body's own media type.
                connection.setRequestProperty("Content-Type", it.toString())
            }

            connection.doOutput = true
            val stream = connection.outputStream

            // Body writes go through a sink built by TimeoutStreams from the call, the connection
            // and ioTimeout.
            val sink = TimeoutStreams.INSTANCE.sinkWithTimeout(chain.call(), connection, Okio.sink(stream), ioTimeout.toLong())
            val buffer = Okio.buffer(sink)

            try {
                writeTo(buffer)
                buffer.flush()
            } finally {
                // The output stream is closed even when writeTo throws, so the request body is
                // finished before connect.
                stream.close()
            }
        }

        connection.connect()

        chain.disconnectIfCanceled(connection)

        val timeout = ConnectionTimeout(connection)
        timeout.timeout(readTimeout.toLong(), TimeUnit.MILLISECONDS)

        // enter and exit bracket only the reads of the status code, message and headers, so
        // readTimeout in milliseconds bounds those reads. Body reads later use a fresh Timeout
        // with no deadline set.
        timeout.enter()

        var headerMap: Map<String, List<String>>
        val builder = Response.Builder()
        try {
            builder
                .request(request)
                .protocol(Protocol.QUIC)
                .code(connection.responseCode)
                .message(connection.responseMessage ?: "")

            headerMap = connection.headerFields

            // headers
            for ((key, value) in headerMap) {
                for (headerValue in value) {
                    builder.addHeader(key, headerValue)
                }
            }
        } finally {
            timeout.exit()
        }

        chain.disconnectIfCanceled(connection)

        // A status of 400 or above reads the error stream; for example, a 404 body comes from
        // errorStream, while a 200 body comes from inputStream.
        val source = if (connection.responseCode >= 400) {
            Okio.buffer(
                TimeoutStreams.INSTANCE.cancelCheckingSource(chain.call(), connection, Okio.source(connection.errorStream), Timeout())
            )
        } else {
            Okio.buffer(
                TimeoutStreams.INSTANCE.cancelCheckingSource(chain.call(), connection, Okio.source(connection.inputStream), Timeout())
            )
        }

        // Content-Length uses the first header value and falls back to 0 when the header is
        // absent; for example, "512" gives 512.
        builder.body(RealResponseBody(
            headerMap["Content-Type"]?.first(),
            headerMap["Content-Length"]?.first()?.toLong() ?: 0L, source
        ))

        val response = builder.build()

        // A cancel seen after the build disconnects and throws, so the built response is never
        // returned.
        chain.disconnectIfCanceled(connection)

        return response
    }
}
