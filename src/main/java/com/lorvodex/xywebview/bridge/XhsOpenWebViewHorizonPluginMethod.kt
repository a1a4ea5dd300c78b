/*
 * Exposes a small open SDK to web pages through the Horizon bridge, covering init, login code,
 * payment and geolocation. Init stores the appId and fetches a config object into companion
 * fields, which every later login or pay call checks first. Login and pay then run at once when
 * the config's authState is 1, or show a consent dialog whose callback replays them. Every outcome
 * goes back to the page through sendResponse. onDestroy clears the shared state, so init must run
 * again after it.
 */
package com.lorvodex.xywebview.bridge

import android.app.Activity
import android.text.TextUtils
import app.account.AccountManager
import lib.core.account.entities.UserInfo2
import app.horizon.model.ArgModel
import app.horizon.model.HorizonResult as BridgeResponse
import app.horizon.model.HorizonStatus as BridgeStatus
import app.horizon.model.HorizonCallback as ResponseCallback
import com.app.bridge.subscriber.HorizonHandler
import app.bridge.location.LocationBridgeUtil
import l.f0.u1.pay.callback.PayCallback
import l.f0.u1.pay.ui.PayHelper
import app.login.model.ConfigData as UserProfile
import webview.oauth.OAuthDialog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.bridgecore.XYHorizonInstance
import com.lorvodex.net.api.XhsApi
import com.lorvodex.skynet.utils.ServerError
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.xywebview.openapi.OpenWebViewService
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale

class XhsOpenWebViewHorizonPluginMethod : XYHorizonInstance() {


    /**
     * These fields are shared by all instances and by AuthDialogCallback, so one init serves every
     * instance until any instance's onDestroy clears them.
     */
    companion object {
        private var mConfigData: UserProfile? = null
        private var mAppid: String? = null

        fun getAppId() = mAppid
        fun getConfigData() = mConfigData
        fun setConfigData(configData: UserProfile?) {
            mConfigData = configData
        }
    }

    /**
     * sdk初始化
     */
    fun xhsOpenSdkInitASync(argModel: ArgModel) {
        // A missing or non-String appId becomes null through the safe cast and is rejected just
        // below.
        mAppid = argModel.params?.get("appId") as? String
        if (mAppid.isNullOrEmpty()) {
            sendResponse(
                BridgeStatus.ResultCode.ERROR_CODE.getCode(),
                "appId不允许为空，请输入正确的appId",
                hashMapOf<String, Any>("value" to false),
                argModel.callback
            )
            return
        }
        // The config request is not tied to any lifecycle scope, so it runs to completion even if
        // the page goes away.
        val provider = ScopeProvider.UNBOUND
        XhsApi.getJarvisApi(OpenWebViewService::class.java)
            .getOpenApiConfig(mAppid!!)
            .observeOn(AndroidSchedulers.mainThread()).`as`(AutoDispose.autoDisposable(provider)).subscribe({
                // The config is stored before the success response, so a login or pay call made
                // from the page's callback already sees it.
                setConfigData(it)
                sendResponse(
                    BridgeStatus.ResultCode.SUCCESS_CODE.getCode(),
                    "success",
                    hashMapOf<String, Any>("value" to true),
                    argModel.callback
                )
            }, {
                if (it is ServerError) sendResponse(
                    it.errorCode,
                    it.message ?: "",
                    hashMapOf<String, Any>("value" to false),
                    argModel.callback
                ) else sendResponse(
                    BridgeStatus.ResultCode.ERROR_CODE.getCode(),
                    it.message ?: "",
                    hashMapOf<String, Any>("value" to false),
                    argModel.callback
                )
            })
    }

    /**
     * 获取登录凭证
     */
    fun xhsOpenSdkLoginASync(argModel: ArgModel) {
        // These two guards enforce the order init then login; while init is pending or after it
        // fails, mConfigData is null and the call ends here with value false.
        if (TextUtils.isEmpty(mAppid)) {
            sendResponse(
                BridgeStatus.ResultCode.ERROR_CODE.getCode(),
                "appId不允许为空，请先调用xhsOpenSdkInit",
                hashMapOf<String, Any>("value" to false),
                argModel.callback
            )
            return
        }
        if (mConfigData == null) {
            sendResponse(
                BridgeStatus.ResultCode.ERROR_CODE.getCode(),
                "配置未成功拉取，请先调用xhsOpenSdkInit",
                hashMapOf<String, Any>("value" to false),
                argModel.callback
            )
            return
        }
        // An authState of 1 means consent was already granted, so the code is fetched without a
        // dialog; 0 (no config) or -1 (cancelled) falls through to the dialog.
        if (getAuthState() == 1) {
            getLoginCode(argModel)
            return
        }
        showAuthDialog(argModel, "getLoginCode")
    }

    /**
     * 支付
     */
    fun xhsOpenSdkPayASync(argModel: ArgModel) {
        if (TextUtils.isEmpty(mAppid)) {
            sendResponse(
                BridgeStatus.ResultCode.ERROR_CODE.getCode(),
                "appid为空，请先调用xhsOpenSdkInit",
                hashMapOf<String, Any>("value" to false),
                argModel.callback
            )
            return
        }
        if (mConfigData == null) {
            sendResponse(
                BridgeStatus.ResultCode.ERROR_CODE.getCode(),
                "配置未成功拉取，请先调用xhsOpenSdkInit",
                hashMapOf<String, Any>("value" to false),
                argModel.callback
            )
            return
        }

        // This is the same gate as login: with authState 1 the payment starts at once, otherwise
        // the dialog runs first and replays callPay on confirm.
        if (getAuthState() == 1) {
            callPay(argModel)
            return
        }
        showAuthDialog(argModel, "callPay")
    }

    /**
     * 获取当前位置
     */
    fun xhsOpenSdkGetCurrentGeolocationASync(argModel: ArgModel) {
        // The location request needs a foreground activity; without one the page gets an error and
        // no request is made.
        val activity: Activity? = XYUtilsCenter.getTracker().getTopActivity()
        if (activity != null) {
            LocationBridgeUtil.requestLocation(activity, argModel)
        } else {
            sendResponse(
                BridgeStatus.ResultCode.ERROR_CODE.getCode(),
                "activity is null",
                null,
                argModel.callback
            )
        }
    }

    /**
     * Reads prepayType and prepayContent from the page params and starts a payment only when the
     * lowercased type contains "alipay"; for example, "AliPay_App" becomes "alipay_app" and
     * matches.
     */
    internal fun callPay(argModel: ArgModel) {
        val prepayType = argModel.params?.get("prepayType") as String
        val prepayContent = argModel.params?.get("prepayContent") as String
        val payHelper = PayHelper()
        when {
            prepayType.lowercase(Locale.getDefault()).contains("alipay") -> {
                val activity = XYUtilsCenter.getTracker().getTopActivity() ?: XYUtilsCenter.getContext() as Activity
                payHelper.payWithCallback(activity, prepayContent, object : PayCallback {
                    override fun onShow() {

                    }

                    override fun onHide() {

                    }

                    override fun onComplete() {

                    }

                    // Only error and success answer the page, and the error response carries
                    // resultStatus as its message, not the error text.
                    override fun onError(resultStatus: String, error: String) {
                        sendResponse(
                            BridgeStatus.ResultCode.ERROR_CODE.getCode(),
                            resultStatus,
                            null,
                            argModel.callback
                        )
                    }

                    override fun onSuccess(resultJson: String) {
                        sendResponse(
                            BridgeStatus.ResultCode.SUCCESS_CODE.getCode(),
                            "支付成功",
                            null,
                            argModel.callback
                        )
                    }

                    override fun onOrderError(msg: String) {

                    }
                })
            }
            else -> {

            }
        }
    }

    /**
     * Reads consent from the shared config and treats a missing config as 0; for example, before
     * init completes this returns 0, so the dialog path is taken.
     */
    private fun getAuthState(): Int {
        return getConfigData()?.authState ?: 0
    }

    /**
     * Called directly when consent exists, or from AuthDialogCallback after confirm; it relies on
     * mAppid having been set by init, which both entry checks ensure.
     */
    internal fun getLoginCode(argModel: ArgModel) {

        val hostActivity = XYUtilsCenter.getTracker().getTopActivity()
        XhsApi.getJarvisApi(OpenWebViewService::class.java)
            .getLoginCode(getAppId()!!)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDispose.autoDisposable(
                    if (hostActivity is ScopeProvider) hostActivity
                    else ScopeProvider.UNBOUND
                )
            ).subscribe({ loginCodeData ->
                if (TextUtils.isEmpty(
                        loginCodeData.loginCode
                    )
                ) {
                    sendResponse(
                        BridgeStatus.ResultCode.ERROR_CODE.getCode(),
                        "loginCode为空",
                        null,
                        argModel.callback
                    )
                } else {
                    sendResponse(
                        BridgeStatus.ResultCode.SUCCESS_CODE.getCode(),
                        "success",
                        hashMapOf<String, Any>("value" to loginCodeData.loginCode),
                        argModel.callback
                    )
                }
            }, {
                if (it is ServerError) sendResponse(
                    it.errorCode,
                    it.message ?: "",
                    null,
                    argModel.callback
                ) else sendResponse(
                    BridgeStatus.ResultCode.ERROR_CODE.getCode(),
                    it.message ?: "",
                    null,
                    argModel.callback
                )
            })
    }

    /**
     * Builds the consent dialog from the config's host avatar and nickname and the logged-in
     * user's nickname and avatar, each defaulting to an empty string.
     */
    private fun showAuthDialog(
        argModel: ArgModel,
        action: String
    ) {
        val activity = XYUtilsCenter.getTracker().getTopActivity()
        val hostAvatarUrl = getConfigData()?.avatar ?: ""
        val hostName = getConfigData()?.nickname ?: ""
        val userName = (AccountManager.getUserInfo() as UserInfo2).nickname ?: ""
        val userAvatarUrl = AccountManager.getUserInfo().avatar ?: ""
        if (activity != null) {
            OAuthDialog.Builder(activity).apply {
                setHostAvatarUrl(hostAvatarUrl)
                setHostName(hostName)
                setUserAvatarUrl(userAvatarUrl)
                setUserName(userName)
                setCallback(
                    AuthDialogCallback(
                        activity,
                        this@XhsOpenWebViewHorizonPluginMethod,
                        hostAvatarUrl,
                        hostName,
                        userAvatarUrl,
                        userName,
                        argModel,
                        action
                    )
                )
            }.show()
        }
    }

    /**
     * Clearing the companion fields here affects every instance, so later login and pay calls fail
     * the appId check until init runs again.
     */
    override fun onDestroy() {
        super.onDestroy()
        mConfigData = null
        mAppid = null
    }

    override fun horizonSubscriberRegister() {
        horizonSubscriber?.register("xhsOpenSdkInitASync", HorizonHandler())
        horizonSubscriber?.register("xhsOpenSdkLoginASync", HorizonHandler())
        horizonSubscriber?.register("xhsOpenSdkPayASync", HorizonHandler())
        horizonSubscriber?.register("xhsOpenSdkGetCurrentGeolocationASync", HorizonHandler())

        // The whitelist is a collection shared through XYHorizonInstance, so these four names are
        // added to it each time registration runs.
        XYHorizonInstance.getMethodWhiteList().addAll(
            arrayOf<String>(
                "xhsOpenSdkInitASync",
                "xhsOpenSdkLoginASync", "xhsOpenSdkPayASync",
                "xhsOpenSdkGetCurrentGeolocationASync"
            ).asList()
        )
    }

    /**
     * A null callback drops the result; data is either null or a map holding a single "value"
     * entry.
     */
    fun sendResponse(status: Int, msg: String, data: HashMap<String, Any>?, callback: ResponseCallback?) {
        callback?.onResult(BridgeResponse(status, msg, data))
    }
}
