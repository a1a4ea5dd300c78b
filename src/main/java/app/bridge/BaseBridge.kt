package app.bridge

import app.horizon.model.ArgModel
import app.horizon.model.HorizonCallback
import app.horizon.model.HorizonResult

/**
 * Sends calls to its host; each answer comes back through onResponse with the request it belongs to.
 */
open class BaseBridge(private val host: BridgeHost) {

    open fun call(methodName: String, callbackId: String, param: HashMap<String, Any>?) {
        val callback = ResponseForwarder(this)
        val request = ArgModel(methodName, callbackId, param, callback)
        callback.request = request
        host.invoke(request)
    }

    open fun onResponse(request: ArgModel?, response: HorizonResult?) {
    }

    private class ResponseForwarder(private val bridge: BaseBridge) : HorizonCallback {
        var request: ArgModel? = null

        override fun onResult(result: HorizonResult?) {
            bridge.onResponse(request, result)
        }
    }
}
