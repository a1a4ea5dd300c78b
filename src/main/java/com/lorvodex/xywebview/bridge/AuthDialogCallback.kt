/*
 * Handles the user's answer to the consent dialog that the plugin method shows before login or
 * payment. On confirm it asks the open API to grant authorization for the stored appId. On success
 * it sets the shared config's authState to 1 and replays the pending action on the same argModel.
 * On failure or cancel it sends an error to the page's callback.
 */
package com.lorvodex.xywebview.bridge

import android.app.Activity
import app.horizon.model.ArgModel
import app.horizon.model.HorizonStatus as BridgeStatus
import app.login.model.AuthRequest
import webview.oauth.OAuthDialogCallback
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.net.api.XhsApi
import com.lorvodex.skynet.utils.ServerError
import com.lorvodex.xywebview.openapi.OpenWebViewService
import io.reactivex.android.schedulers.AndroidSchedulers

class AuthDialogCallback(
    val activity: Activity,
    val method: XhsOpenWebViewHorizonPluginMethod,
    hostAvatarUrl: String,
    hostName: String,
    userAvatarUrl: String,
    userName: String,
    val argModel: ArgModel,
    val action: String
) :
    OAuthDialogCallback {
    override fun onDismiss() {

    }

    override fun onShow() {
    }

    override fun onConfirm() {
        val appId = XhsOpenWebViewHorizonPluginMethod.getAppId()
        if (appId != null) {
            // Results arrive on the main thread and are disposed with the activity when it is a
            // ScopeProvider; otherwise they are never auto-disposed.
            XhsApi.getJarvisApi(OpenWebViewService::class.java)
                .getOpenApiAuth(AuthRequest(appId, 1))
                .observeOn(AndroidSchedulers.mainThread()).`as`(
                    AutoDispose.autoDisposable(
                        if (activity is ScopeProvider) activity
                        else ScopeProvider.UNBOUND
                    )
                ).subscribe({
                    XhsOpenWebViewHorizonPluginMethod.getConfigData()?.authState = 1
                    // 授权成功后继续执行弹窗前的操作
                    when (action) {
                        "callPay" -> method.callPay(argModel);"getLoginCode" -> method.getLoginCode(argModel)}
                }, {
                    // A ServerError keeps its server error code, while any other throwable is
                    // reported with the generic error code; a null message becomes an empty
                    // string.
                    if (it is ServerError) method.sendResponse(
                        it.errorCode,
                        it.message ?: "",
                        null,
                        argModel.callback
                    ) else method.sendResponse(
                        BridgeStatus.ResultCode.ERROR_CODE.getCode(),
                        it.message ?: "",
                        null,
                        argModel.callback
                    )
                })
        }
    }

    override fun onCancel() {
        // Setting the state to -1 keeps it from being 1, so the next login or pay call shows the
        // dialog again.
        XhsOpenWebViewHorizonPluginMethod.getConfigData()?.authState = -1
        method.sendResponse(
            BridgeStatus.ResultCode.ERROR_CODE.getCode(),
            "用户拒绝",
            null,
            argModel.callback
        )
    }

}
