package app.net.http

/**
 * A plain HTTP request a web page asks the app to make for it: the method, the full URL, the
 * headers and the body text (sent for the methods that take one).
 */
data class HttpRequest(
    val method: String,
    val url: String,
    val headers: Map<String, String>? = null,
    val body: String? = null
)
