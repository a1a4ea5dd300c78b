/*
 * Copies the remote address of the socket carrying the request into the request's NetTrace tag,
 * then proceeds with the request unchanged.
 */
package app.net.trace

import okhttp3.Interceptor
import okhttp3.Response

class ConnectionAddressInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        chain.connection()?.let {
            (request.tag(NetTrace::class.java) as NetTrace).setInetAddress(chain.connection()?.socket()?.inetAddress)
        }
        val proceed = chain.proceed(request)
        return proceed
    }
}
