/*
 * Lets native code call a bridge method and get its reply through a JsCallback. callMethod stores
 * the callback under a random key, puts that key into the request params as "callbackKey", and
 * forwards through BaseBridge.call. onResponse reads the key back from the request params and
 * builds a map of result, message and value from the reply. It then hands that map to the stored
 * callback. The shared callbacks map is a ConcurrentHashMap, so puts and lookups need no extra
 * locking.
 */
package app.web.bridge

import app.bridge.BaseBridge
import app.bridge.BridgeHost
import app.horizon.model.HorizonResult as BridgeResponse
import app.horizon.model.ArgModel as ContentHost
import app.horizon.model.HorizonStatus.ResultCode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

/**
 * 通过随机生成的 key 注册回调，请求返回时在 onResponse 中把结果回调给调用方
 */
class CallbackBridge (bridge: BridgeHost) : BaseBridge(bridge) {
    private val callbacks: ConcurrentMap<String, JsCallback> = ConcurrentHashMap<String, JsCallback>()

    /**
     * Each of the length characters is drawn on its own from the union of the alph and number
     * sets. Keys from separate calls can therefore repeat, and putCallback would overwrite the
     * earlier entry.
     */
    fun randomString(length: Int = 15): String {
        val alph = ('a'..'z').toSet()
        val number = ('0' until '9').toSet()
        val set = alph + number
        val list = set.toList()
        return (0.until(length)).map { list.random() }.joinToString("")
    }

    fun getCallback(key: String) : JsCallback? {
        return callbacks[key]
    }

    override fun call(methodName: String, callbackId: String, param: java.util.HashMap<String, Any>?) {
        super.call(methodName, callbackId, param)
    }

    fun callMethod(
        methodName: String,
        callbackId: String,
        param: HashMap<String, Any>?,
        callback: JsCallback
    ) {
        val callbackKey = randomString()
        putCallback(callbackKey, callback)
        // With a null param the key is never sent, so onResponse cannot match the reply to this
        // callback.
        param?.put("callbackKey", callbackKey)
        call(methodName, callbackId, param)
    }

    fun putCallback(key: String, callback: JsCallback) {
        callbacks.put(key, callback)
    }

    override fun onResponse(request: ContentHost?, response: BridgeResponse?) {
        super.onResponse(request, response)
        val callbackKey = (request?.params?.get("callbackKey") as String?) ?: ""
        val jsResult: Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            when {
                response != null -> {
                    val jsContent = mutableMapOf<String, Any?>()
                    // A missing code falls back to UNKNOW_ERROR_CODE. That code is itself a
                    // ResultCode value, so it takes the first branch.
                    val code: Int = (response.code ?: ResultCode.UNKNOW_ERROR_CODE.code)
                    // A code known to ResultCode is passed through at the top level. Any other
                    // code is wrapped: the outer result is SUCCESS_CODE and the real code survives
                    // only inside value. For example, code 1234 yields result SUCCESS_CODE,
                    // message "success" and value {result: 1234, ...}.
                    if (code in ResultCode.values().map { it.code }) {
                        // web自己定义的code，.value就行
                        jsContent["result"] = code
                        if (null != response.message) {
                            jsContent["message"] = response.message
                        }
                        if (!response.data.isNullOrEmpty()) {
                            // Only the "value" entry of data is copied, and other keys in data are
                            // dropped.
                            jsContent["value"] = response.data?.get("value")
                        }
                        put("result", code)
                        put("message", response.message ?: "")
                        put("value", jsContent)
                    } else {
                        // 按照约定回调
                        jsContent["result"] = code
                        if (null != response.message) {
                            jsContent["message"] = response.message
                        }
                        if (!response.data.isNullOrEmpty()) {
                            jsContent["value"] = response.data?.get("value")
                        }
                        put("result", ResultCode.SUCCESS_CODE.code)
                        put("message", "success")
                        put("value", jsContent)
                    }
                }
                else -> {
                    // A null response still reaches the callback, as ERROR_CODE with a null value.
                    put("result", ResultCode.ERROR_CODE.code)
                    put("message", "null response")
                    put("value", null)
                }
            }

        }
        callbackKey?.let {
            // The lookup uses the key echoed in the request params, and a key with no stored
            // callback runs nothing.
            getCallback(it)?.onResult(jsResult)
        }
    }
}
