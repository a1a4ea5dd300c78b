/*
 * Plain holders with no logic. HttpResponse pairs an optional Value with a message, and Value
 * keeps the status, body and headers as HttpClient built them. The accessors return the stored
 * fields unchanged.
 */
package app.net.http

/**
 * The outcome of an [HttpRequest]: [value] holds what the server answered (null when no answer
 * came), [message] the status line's reason or the failure's text.
 */
class HttpResponse(private val value: Value?, private val message: String) {

    fun value(): Value? = value

    fun message(): String = message

    /** The status code, the body text and the headers (the last value of a repeated name). */
    class Value(private val status: Int, private val body: String?, private val headers: Map<String, String>?) {
        fun status(): Int = status

        fun body(): String? = body

        fun headers(): Map<String, String>? = headers
    }
}
