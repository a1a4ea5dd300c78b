/*
 * Builds an HTTP request from bridge parameters and sends its outcome to the caller's callback.
 * ResponseConsumer handles a result and ErrorConsumer a failure. AutoDispose ties the subscription
 * to the given scope, so it is disposed when that scope ends.
 */
package app.bridge.location

import app.horizon.model.ArgModel as BridgeArgs
import app.horizon.model.HorizonResult as BridgeResponse
import app.horizon.model.HorizonStatus.ResultCode
import app.net.http.HttpRequest
import app.net.http.client.HttpClient
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider

object RequestBridge {

    fun sendRequest(scopeProvider: ScopeProvider, argModel: BridgeArgs) {
        // Method and url use hard casts, so a missing or non-string value throws and lands in the
        // catch; headers and body use safe casts and become null instead.
        val requestObservable = try {
            // Parameters needed include method, url, headers, and body
            HttpClient.request(
                HttpRequest(
                    method = argModel.params()?.get("method") as String,
                    url = argModel.params()?.get("url") as String,
                    headers = argModel.params()?.get("headers") as? Map<String, String>,
                    body = argModel.params()?.get("body") as? String
                )
            )
        } catch (exception: Exception) {
            argModel.callback()?.send(
                BridgeResponse(
                    ResultCode.ERROR_CODE.code,
                    "The args is invalid,maybe the required args is null ,required:method,url",
                    null
                )
            )
            return
        }
        requestObservable
            .`as`(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(ResponseConsumer(argModel), ErrorConsumer(argModel))
    }
}
