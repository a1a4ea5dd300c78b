package app.jsbridge

import android.app.Activity
import com.google.gson.JsonObject
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.skynet.gson.GsonHelper
import com.lorvodex.xhstheme.arch.BaseActivity
import com.lorvodex.xhswebview.R
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import app.sharesdk.entities.ShareInfo
import app.sharesdk.share.ShareCallback
import app.sharesdk.share.ShareDispatcher
import app.sharesdk.share.ShareLauncher
import app.core.account.manager.AccountManager2
import app.account.entities.UserProfile
import app.tracker.ShareSheetBuilder
import app.social.callback.SocialLoginListener
import app.social.callback.model.BindingAccount
import app.core.social.platform.SocialType
import app.social.helper.SocialLoginHelper
import app.util.ScreenUtils
import app.notification.style.ToastUtils
import app.common.util.ActivityAliveChecker
import app.proto.model.ActionType

/**
 * 分享相关的js bridge方法
 */
class ShareBridge {

    /**
     * 当前webview的分享数据
     */
    private var shareData: ShareInfo? = null
    /**
     * Weak reference to the activity from the last parseShareJson call, so this bridge does not
     * keep that activity from being garbage collected.
     */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * 切换到主线程执行分享
     */
    fun shareOnUiThread() {

        // Returns silently if parseShareJson has never run or the activity has since been
        // collected, so no share is started.
        val activity = activityRef?.get() ?: return

        activity.runOnUiThread {
            shareCurrentPage(activity)
        }
    }

    /**
     * 分享当前的页面至对应的平台
     */
    private fun shareCurrentPage(activity: Activity) {
        // shareData is passed as is and may be null, for example after
        // setShareButtonVisible(false) has cleared it.
        ShareDispatcher().share(activity, shareData)
        // A null link is turned into an empty string here, while openShareSheet passes its linkurl
        // through unchanged.
        sendShareText(shareData?.linkurl ?: "")
    }

    companion object {

        // 分享尝试埋点上报
        private fun sendShareText(linkUrl: String?) {
            // Builds one share_attempt tracking event: the page part carries the link, and the
            // target part carries what ShareDispatcher.getCleanInfo returns for that same link.
            val shareSheetBuilder = ShareSheetBuilder()
            shareSheetBuilder.withPage {
                setUrl(linkUrl)
            }
            shareSheetBuilder.withShareTarget {
                val cleanInfoFetcher = ShareDispatcher.Companion
                val cleanInfo = cleanInfoFetcher.getCleanInfo(linkUrl)
                setTargetId(cleanInfo)
            }
            shareSheetBuilder.withEvent {
                setAction(ActionType.share_attempt)
            }
            shareSheetBuilder.track()
        }
    }

    /**
     * Reports to the callback exactly once per call: result -1 for a missing or non-WEIXIN
     * socialType, a failed auth or a failed profile request, and result 0 plus a value object on
     * success.
     */
    fun fetchWeixinAccount(
        webViewActivity: Activity,
        socialType: String?,
        callback: (JsonObject) -> Unit
    ) {
        val obj = JsonObject()
        if (socialType == null) {
            obj.addProperty("result", -1)
            callback(obj)
            return
        }

        // Only the WEIXIN type string is accepted, so any other platform fails at once without
        // starting a login.
        if (socialType != SocialType.WEIXIN.typeStr) {
            obj.addProperty("result", -1)
            callback(obj)
            return
        }

        // Login is posted to the main thread, so the callback for this path runs later, never
        // inside this call.
        ScreenUtils.postToMainThread {
            SocialLoginHelper().login(
                webViewActivity,
                SocialType.WEIXIN,
                "",
                object : SocialLoginListener {
                    override fun onAuthStart(socialType: SocialType) {
                    }

                    // The same obj is reused, so a failure only ever carries "result", never
                    // "value".
                    override fun onAuthFailed(socialType: SocialType, error: String?) {
                        obj.addProperty("result", -1)
                        callback(obj)
                    }

                    override fun onAuthSuccess(
                        socialType: SocialType,
                        bindingAccount: BindingAccount,
                        binding: String
                    ) {
                        // The code and type from the auth binding make up the request parameters
                        // for the profile lookup.
                        val hashMap = hashMapOf<String, Any?>(
                            "code" to bindingAccount.code,
                            "type" to bindingAccount.type
                        )

                        // The subscription is bound to ScopeProvider.UNBOUND, so it is not
                        // disposed with any activity lifecycle and runs until the request ends.
                        AccountManager2.getUserInfo(hashMap)
                            .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))

                            .subscribe(Consumer<UserProfile> {

                                val valueObj = JsonObject()
                                valueObj.addProperty("openId", it.openid)
                                valueObj.addProperty("nickname", it.nickname)
                                valueObj.addProperty("image", it.image)

                                // On success, openId, nickname and image are nested under "value",
                                // and result is set to 0.
                                obj.add("value", valueObj)
                                obj.addProperty("result", 0)
                                callback(obj)
                            }, Consumer<Throwable> {
                                obj.addProperty("result", -1)
                                callback(obj)
                            })
                    }
                })
        }
    }

    /**
     * 按分享内容进行分享，小程序类型单独处理
     * @param shareInfo 分享内容
     *
     * @param callback 回调
     */
    fun openShareSheet(
        activity: Activity,
        shareInfo: ShareInfo?,
        callback: (JsonObject?) -> Unit
    ) {
        val obj = JsonObject()

        // With no share content, the callback still gets result -1 and an empty type, so the
        // caller always receives an answer.
        if (shareInfo == null) {
            obj.addProperty("result", -1)
            obj.addProperty("type", "")
            callback(obj)
            return
        }

        // Only the exact type "WXMiniProgram" takes the mini program path. Every other type,
        // including the empty type that multi-type data gets, goes to ShareDispatcher, which sends
        // no result back.
        if ("WXMiniProgram" == shareInfo.type) {
            ScreenUtils.postToMainThread {
                ShareLauncher.shareMiniProgram(activity, shareInfo, object : ShareCallback {
                    override fun onShareResult(type: String, result: Int) {
                        // If the activity is no longer alive, the result is dropped and the
                        // callback is never called.
                        if (!ActivityAliveChecker.isAlive(activity)) return
                        obj.addProperty("result", result)
                        obj.addProperty("type", type)
                        callback(obj)
                    }

                    override fun onShareError(type: String, result: Int, error: String) {
                        if (!ActivityAliveChecker.isAlive(activity)) return
                        obj.addProperty("result", result)
                        obj.addProperty("type", type)
                        callback(obj)
                        // The error toast is shown after the callback has been given the result.
                        ToastUtils.show(error)
                    }
                })
            }
        } else {
            ScreenUtils.postToMainThread {
                ShareDispatcher().share(activity, shareInfo)
            }
        }

        // Tracking runs right away on the calling thread, before the posted share has run, in both
        // branches.
        sendShareText(shareInfo.linkurl)
    }

    /**
     * 设置分享按钮是否显示
     * @param visible boolean true 显示，false隐藏
     * */
    fun setShareButtonVisible(visible: Boolean, activity: Activity) {
        // For an activity that is not a BaseActivity, nothing happens, and shareData is not
        // cleared either.
        if (activity is BaseActivity) {
            if (visible) {
                ScreenUtils.postToMainThread {
                    activity.mToolBar?.setRightIcon(true, R.drawable.xhswebview_bridge_common_head_share)
                }
            } else {
                ScreenUtils.postToMainThread {
                    activity.mToolBar?.setRightVisible(false)
                }
                // Once the button is hidden, a later shareOnUiThread passes null share data.
                shareData = null
            }
        }
    }

    /**
     * bridge 收到数据
     * @param jsonStr 作为构建分享数据使用
     *
     * callback: 收到数据的解析
     */
    fun parseShareJson(
        activity: Activity,
        jsonStr: String,
        callback: (JsonObject?) -> Unit
    ) {
        // Each call replaces the earlier share data. Malformed JSON throws before the callback is
        // reached.
        shareData = GsonHelper.getGson().fromJson(jsonStr, ShareInfo::class.java)
        activityRef = WeakReference(activity)

        // A type such as "a,b" splits into two entries, so shareTypes is set and type becomes
        // empty. A single "a" splits into one entry and stays as the type.
        val shareTypes = shareData?.type?.split(",")?.toTypedArray()

        if (shareTypes != null) {
            if (shareTypes.size == 1) {
                shareData?.type = shareTypes[0]
            } else if (shareTypes.size > 1) {
                shareData?.shareTypes = shareTypes
                shareData?.type = ""
            }
        }

        // The result is always 0 once parsing returns, even when no share data was produced.
        val obj = JsonObject()
        obj.addProperty("result", 0)
        callback(obj)
    }
}
