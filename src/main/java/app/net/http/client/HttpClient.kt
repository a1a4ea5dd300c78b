package app.net.http.client

import app.net.http.HttpRequest
import app.net.http.HttpResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.http.HttpMethod
import java.util.concurrent.TimeUnit

/**
 * Makes the HTTP requests web pages hand to the app: one call per subscription, on the IO
 * scheduler. A URL or method OkHttp does not take throws at once, as the web bridge's caller
 * expects; a failed call (no connection) ends the stream with its error; any answer of the server,
 * whatever its status, is a [HttpResponse].
 */
object HttpClient {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    fun request(request: HttpRequest): Observable<HttpResponse> {
        val okRequest = toOkRequest(request)
        return Observable.fromCallable {
            client.newCall(okRequest).execute().use { response ->
                val headers = LinkedHashMap<String, String>()
                for (name in response.headers().names()) {
                    headers[name] = response.header(name) ?: ""
                }
                HttpResponse(
                    HttpResponse.Value(response.code(), response.body()?.string(), headers),
                    response.message()
                )
            }
        }.subscribeOn(Schedulers.io())
    }

    /** Throws IllegalArgumentException for a URL or method OkHttp does not take. */
    private fun toOkRequest(request: HttpRequest): Request {
        val method = request.method.uppercase()
        val builder = Request.Builder().url(request.url)
        request.headers?.forEach { (name, value) -> builder.header(name, value) }
        val contentType = request.headers?.entries?.firstOrNull { it.key.equals("Content-Type", true) }?.value
        val body = when {
            HttpMethod.requiresRequestBody(method) || (HttpMethod.permitsRequestBody(method) && request.body != null) ->
                RequestBody.create(contentType?.let { MediaType.parse(it) }, request.body ?: "")
            else -> null
        }
        return builder.method(method, body).build()
    }
}
