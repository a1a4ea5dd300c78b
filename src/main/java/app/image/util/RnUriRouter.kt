package app.image.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.rn.config.HostProvider
import app.rn.service.RnService
import app.service.ServiceLoader
import app.util.UrlEncoder
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.im.ui.activity.ChatActivity
import com.lorvodex.im.ui.activity.StrangerMsgActivity
import java.util.HashMap

object RnUriRouter {
    fun stripRnFlag(uri: Uri): String {
        val keyList = uri.queryParameterNames
        val originBuilder = uri.buildUpon()
        originBuilder.clearQuery()
        for (key in keyList) {
            if ("isRN" != key) {
                val value = uri.getQueryParameter(key)
                originBuilder.appendQueryParameter(key, value)
            }
        }
        return originBuilder.build().toString()
    }

    /**
     * Drops the routing keys isRN, rnName and rnPath. Keys that start with rn in any case lose
     * that prefix and get a lowercase first letter, and they always overwrite: rnUserId=7 stores
     * userId=7, and a bare rn key stores under the empty key. Other keys are stored only when
     * absent, so the earlier source wins. A missing value is stored as an empty string.
     */
    fun putRnParam(key: String, params: HashMap<String, String>, uri: Uri) {
        if (key == "isRN" || key == "rnName" || key == "rnPath") {
            return
        }
        if (key.startsWith("rn", true)) {
            val unprefixedKey = key.removeRange(0, 2).replaceFirstChar { it.lowercaseChar() }
            val value = uri.getQueryParameter(key) ?: ""
            params[unprefixedKey] = value
            return
        }
        if (!params.containsKey(key)) {
            val value = uri.getQueryParameter(key) ?: ""
            params[key] = value
        }
    }

    /**
     * Returns false when the raw URL has no path or is not a matching pm link.
     */
    fun openNativeChatOrStranger(context: Context, bundle: Bundle, requestCode: Int): Boolean {
        val uri = Uri.parse(bundle.getString("key_raw_url", ""))
        val path = uri.getPath() ?: return false
        // Splits "/pm/chat/123" into firstSegment "pm" and restPath "chat/123". The last
        // segment, "123", becomes the user id.
        val trimmedPath = if (path.indexOf("/") == 0) path.substring(1) else path
        val firstSegment: String
        var restPath = ""
        if (trimmedPath.contains("/")) {
            val index = trimmedPath.indexOf("/")
            firstSegment = trimmedPath.substring(0, index)
            restPath = trimmedPath.substring(index + 1)
        } else {
            firstSegment = trimmedPath
        }
        // The strangerchats case is checked first. A context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK for startActivity to work.
        if (restPath.startsWith("strangerchats") && firstSegment.startsWith("pm")) {
            val intent = Intent(context, StrangerMsgActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            return true
        } else if (restPath.startsWith("chat/") && firstSegment.startsWith("pm")) {
            // For pm/chat/123?nickname=Ann this opens ChatActivity with userId 123 and nickname
            // Ann; a missing nickname is passed as an empty string.
            val userId = uri.getLastPathSegment() ?: ""
            val nickName = uri.getQueryParameter("nickname") ?: ""
            ChatActivity.open(context, userId, nickName)
            return true
        }
        return false
    }

    fun openRnPage(uri: Uri, context: Context): Boolean {
        // rn 页面跳转
        if (uri.getBooleanQueryParameter("isRN", false)) {
            // The service hears about every isRN URI, even one that has no rnName and returns
            // false.
            rnService?.onEnterRnRouter(uri.toString())

            val rnName = uri.getQueryParameter("rnName") ?: ""
            val rnPath = uri.getQueryParameter("rnPath") ?: ""
            val httpPara = HashMap<String, String>()
            var path = rnPath
            // A query on rnPath is moved into httpPara and stripped from path, so
            // rnPath=home?tab=2 gives path home, and tab=2 is appended later.
            if (path.contains("?")) {
                val rnPathUri = Uri.parse(path)
                val rnPathKeyList = rnPathUri.queryParameterNames
                for (key in rnPathKeyList) {
                    putRnParam(key, httpPara, rnPathUri)
                }
                path = rnPathUri.buildUpon().clearQuery().toString()
            }

            // Outer parameters are merged after the rnPath ones, so a plain key already set by
            // rnPath keeps that value, while rn-prefixed outer keys overwrite it.
            if (rnName.isNotEmpty()) {
                val keyList = uri.queryParameterNames
                for (key in keyList) {
                    putRnParam(key, httpPara, uri)
                }
                val finalUriBuilder = Uri.parse("xhsdiscover://rn/$rnName/$path").buildUpon()
                for (key in httpPara.keys) {
                    finalUriBuilder.appendQueryParameter(key, httpPara[key])
                }
                val newUrl = stripRnFlag(uri)
                val rnErrorUrl = UrlEncoder.encode(newUrl, "UTF-8")
                finalUriBuilder.appendQueryParameter("rn_error_url", rnErrorUrl)

                val finalUrl = finalUriBuilder.toString()
                Routers.build(finalUrl).open(context)
                return true
            }
        }

        return false
    }

    /**
     * True when any entry contains the URI's host as a substring. A null service or list gives
     * false, and a URI with no host is tested as the text "null".
     */
    fun isRnHost(uri: Uri): Boolean {
        var res = false
        val list = rnConfigService?.f()
        if (list != null) {
            for (host in list) {
                if (host.contains(uri.host.toString())) {
                    res = true
                    break
                }
            }
        }
        return res
    }

    /**
     * Both services are looked up once, on first use of the object; each use goes through a null
     * check.
     */
    val rnService = ServiceLoader.getService(RnService::class.java)
    val rnConfigService = ServiceLoader.getService(HostProvider::class.java)
}
