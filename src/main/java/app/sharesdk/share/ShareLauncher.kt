/*
 * Shares a mini program card to a WeChat chat and relays WeChat's answer to a ShareCallback. The
 * link is parsed into the mini program's user name, page and type. A one-shot receiver on the
 * application context is registered before the request goes out; it waits for the broadcast
 * carrying the answer code, then unregisters itself. Failures before or while sending are reported
 * through onShareError instead.
 */
package app.sharesdk.share

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import app.sharesdk.entities.ShareInfo
import com.lorvodex.xhswebview.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Shares through WeChat where the page waits for the answer.
 */
object ShareLauncher {

    /** The broadcast WXEntryActivity sends with WeChat's answer to a share ("wechat_command"). */
    const val ACTION_WECHAT_SHARE = "com.lorvodex.xhs.WECHAT"
    /**
     * Int extra of that broadcast holding the answer code; when it is missing, the receiver reads
     * -3.
     */
    const val EXTRA_WECHAT_COMMAND = "wechat_command"

    /**
     * Shares a mini program to a WeChat chat. The link names the mini program the way the app's
     * mini-program route does: its last path segment is the program's user name, the "path"
     * query its page and "miniProgramType" its type; the link itself is the web page shown on
     * WeChat versions without mini programs. WeChat's answer goes to callback.onShareResult; a
     * share that can't start goes to callback.onShareError.
     */
    @JvmStatic
    fun shareMiniProgram(activity: Activity, shareInfo: ShareInfo, callback: ShareCallback) {
        // A null type is passed to the callback as an empty string, so callbacks never see null.
        val type = shareInfo.type ?: ""
        val link = shareInfo.linkurl
        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false)
        // Checked before the link, so a missing WeChat is reported even for an empty link; both
        // early failures pass -1 as the result.
        if (!api.isWXAppInstalled) {
            callback.onShareError(type, -1, activity.getString(R.string.xhswebview_wechat_not_installed))
            return
        }
        if (link.isNullOrEmpty()) {
            callback.onShareError(type, -1, activity.getString(R.string.xhswebview_share_failed))
            return
        }
        val uri = Uri.parse(link)
        val program = WXMiniProgramObject()
        program.webpageUrl = link
        program.userName = uri.lastPathSegment
        // getQueryParameter throws on opaque URIs, so opaque links skip the query and get an empty
        // path here and the release type below.
        program.path = if (uri.isHierarchical) uri.getQueryParameter("path") ?: "" else ""
        program.miniprogramType = (if (uri.isHierarchical) uri.getQueryParameter("miniProgramType") else null)
            ?.toIntOrNull() ?: WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
        val message = WXMediaMessage(program)
        message.title = link
        val req = SendMessageToWX.Req()
        // Made distinct per share from the current time in milliseconds.
        req.transaction = "miniProgram" + System.currentTimeMillis()
        req.message = message
        req.scene = SendMessageToWX.Req.WXSceneSession

        // The receiver hangs on the application context, so an answer that arrives after the
        // activity is gone still reaches the callback.
        val context = activity.applicationContext
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                // Unregisters on the first broadcast, so each share gets one answer and the
                // receiver does not stay registered.
                context.unregisterReceiver(this)
                callback.onShareResult(type, intent.getIntExtra(EXTRA_WECHAT_COMMAND, -3))
            }
        }
        // From API 33 a runtime receiver must state whether it is exported; RECEIVER_NOT_EXPORTED
        // keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, IntentFilter(ACTION_WECHAT_SHARE), Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, IntentFilter(ACTION_WECHAT_SHARE))
        }
        // The receiver is registered before sending, so the answer cannot arrive before anyone
        // listens. When the request is not sent, the receiver is removed again and the error is
        // reported instead.
        if (!api.sendReq(req)) {
            context.unregisterReceiver(receiver)
            callback.onShareError(type, -1, activity.getString(R.string.xhswebview_share_failed))
        }
    }
}
