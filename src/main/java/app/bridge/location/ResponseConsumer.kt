/*
 * Converts an HTTP response into a success bridge response whose value map holds status, body and,
 * when present, headers.
 */
package app.bridge.location

import app.horizon.model.ArgModel as BridgeArgs
import app.horizon.model.HorizonResult as BridgeResponse
import app.horizon.model.HorizonStatus.ResultCode
import app.net.http.HttpResponse
import io.reactivex.functions.Consumer

class ResponseConsumer(private val argModel: BridgeArgs) : Consumer<HttpResponse> {
    override fun accept(t: HttpResponse) {
        val resultMap = HashMap<String, Any?>()
        // A missing response value gives status -1. The outer result code stays success either
        // way, so an HTTP 404 arrives as success with status 404.
        resultMap["status"] = t.value()?.status() ?: -1
        resultMap["body"] = t.value()?.body()
        if (t.value()?.headers() != null) {
            val headers = HashMap<String, String>()
            t.value()?.headers()?.forEach { entry: Map.Entry<String, String> ->
                headers[entry.key] = entry.value
            }
            resultMap["headers"] = headers
        }
        argModel.callback()?.send(
            BridgeResponse(
                ResultCode.SUCCESS_CODE.code,
                t.message(), mapOf("value" to resultMap)
            )
        )
    }
}
