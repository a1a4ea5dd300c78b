package com.lorvodex.xybridge.plugin

import android.app.Activity
import android.content.Intent
import com.uber.autodispose.ScopeProvider
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.bridgecore.XYHorizonInstance
import com.lorvodex.utils.XYUtilsCenter
import app.horizon.model.HorizonStatus as BridgeResponse
import app.horizon.model.ArgModel as HorizonArgModel
import app.horizon.model.HorizonCallback
import app.horizon.model.HorizonResult
import remote.config.RemoteConfig
import app.bridge.location.DeviceInfo2
import app.bridge.location.RequestBridge
import remote.config.store.StoreFacade

class XhsBasicHorizonPluginMethod : XYHorizonInstance() {

    override fun getInstance(): XYHorizonInstance {
        return this
    }

    override fun horizonSubscriberRegister() {
        horizonSubscriber?.register("getDeviceInfo", getDeviceInfo@ { argModel: HorizonArgModel ->
            return@getDeviceInfo getDeviceInfo(argModel)
        })
        horizonSubscriber?.register("sendClientRequestV3", sendClientRequestV3@ { argModel: HorizonArgModel ->
            sendClientRequestV3ASync(argModel)
            return@sendClientRequestV3
        })
        horizonSubscriber?.register("scanQrcodeASync", scanQrcodeASync@ { argModel: HorizonArgModel ->
            scanQrcodeASync(argModel)
            return@scanQrcodeASync
        })
    }

    fun getItem(argModel: HorizonArgModel): HorizonResult {
        val params = argModel.getParams()

        // With no params, the reply is still success, with a null value.
        val value: String? = params?.let {
            StoreFacade.getString(it["key"] as String, null)
        }

        return HorizonResult(BridgeResponse.ResultCode.SUCCESS_CODE.getCode(), "success", hashMapOf("value" to value))
    }

    fun setItem(argModel: HorizonArgModel): HorizonResult {
        val params = argModel.getParams()

        // With no params, nothing is written but success is still returned.
        params?.let {
            val key = it["key"] as String
            StoreFacade.putString(key, it["value"] as String)
        }

        return HorizonResult(BridgeResponse.ResultCode.SUCCESS_CODE.getCode(), "success", null)
    }

    fun removeItem(argModel: HorizonArgModel): HorizonResult {
        val params = argModel.getParams()

        params?.let {
            StoreFacade.remove(it["key"] as String)
        }

        return HorizonResult(BridgeResponse.ResultCode.SUCCESS_CODE.getCode(), "success", null)
    }

    fun getTrackEnv(argModel: HorizonArgModel): HorizonResult {
        val configJson = RemoteConfig.getConfigJson()
        val map: HashMap<String, Any> = hashMapOf()

        // Only boolean and string values are copied, and number primitives are dropped.
        // asJsonPrimitive throws if any value is an object, array or JSON null.
        configJson.entrySet().forEach {
            // "session_id" is renamed to "sessionId" and every other key passes through unchanged.
            val decoratedKey = if (it.key == "session_id") "sessionId" else it.key
            val v = configJson.get(it.key).asJsonPrimitive
            if (v.isBoolean) {
                map[decoratedKey] = v.asBoolean
            } else if (v.isString) {
                map[decoratedKey] = v.asString
            }
        }

        return HorizonResult(BridgeResponse.ResultCode.SUCCESS_CODE.getCode(), "success", hashMapOf("value" to map))
    }

    fun getDeviceInfo(argModel: HorizonArgModel): HorizonResult {
        val map: HashMap<String, Any> = HashMap()

        val infos = DeviceInfo2.buildDeviceInfo(XYUtilsCenter.getApp())

        // Null values become "", so the map never holds nulls.
        infos.entries.forEach { entry ->
            if (entry.value == null) {
                map[entry.key] = ""
            } else {
                map[entry.key] = entry.value!!
            }
        }

        return HorizonResult(BridgeResponse.ResultCode.SUCCESS_CODE.getCode(), "success", hashMapOf("value" to map))
    }

    fun sendClientRequestV3ASync(argModel: HorizonArgModel) {
        val activity: Activity? = XYUtilsCenter.getTracker().getTopActivity()
        // With no current activity, no request is sent and the caller gets no response.
        if (activity != null) {
            // Activities that are not a ScopeProvider fall back to UNBOUND, so the request is not
            // tied to that activity's lifecycle.
            val sp = if (activity is ScopeProvider) {
                activity
            } else {
                ScopeProvider.UNBOUND
            }

            RequestBridge.sendRequest(sp, argModel)
        }
    }

    fun scanQrcodeASync(argModel: HorizonArgModel) {
        val activity: Activity? = XYUtilsCenter.getTracker().getTopActivity()
        // Fails at once, because the scanner screen needs an activity to open from.
        if (activity == null) {
            sendResponse(BridgeResponse.ResultCode.ERROR_CODE.getCode(), "activity is null", null, argModel.getCallback())
            return
        }
        scanQrCodeArgModel = argModel
        val builder = Routers.build("xhsdiscover://qr_scan").withBoolean("justDecode", true)
        Routers.openForResult(activity, builder, REQUEST_CODE_SCAN_QRCODE, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only one scan can be pending, since the request lives in the companion object. Starting
        // another scan before a result replaces the earlier request, and its callback is never
        // answered.
        if (requestCode == REQUEST_CODE_SCAN_QRCODE && scanQrCodeArgModel != null) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing "content" extra is still reported as success, with a null value.
                val content = data?.getStringExtra("content")
                sendResponse(BridgeResponse.ResultCode.SUCCESS_CODE.getCode(), "success", hashMapOf("value" to content), scanQrCodeArgModel?.getCallback())
            } else {
                sendResponse(BridgeResponse.ResultCode.ERROR_CODE.getCode(), "failed", null, scanQrCodeArgModel?.getCallback())
            }
            // Cleared so that a later result with the same request code is not answered a second
            // time.
            scanQrCodeArgModel = null
        }
    }

    fun sendResponse(code: Int, msg: String, data: HashMap<String, Any?>?, callback: HorizonCallback?) {
        callback?.onResult(HorizonResult(code, msg, data))
    }

    companion object {
        const val REQUEST_CODE_SCAN_QRCODE = 4001

        // Pending scan request, answered once the scanner returns in onActivityResult
        @JvmField
        var scanQrCodeArgModel: HorizonArgModel? = null
    }
}
