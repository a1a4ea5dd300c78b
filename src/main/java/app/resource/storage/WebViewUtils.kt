/*
 * Helpers that turn an HttpURLConnection response into the pieces of a WebResourceInfo and pass
 * cookies to CookieHelper.
 */
package app.resource.storage

import android.net.Uri
import android.text.TextUtils
import app.common.util.WebLogger
import app.resource.download.HeaderName
import app.webresource.model.WebResourceInfo
import app.webview.CookieHelper
import java.net.HttpURLConnection
import java.util.Locale

object WebViewUtils {
    /** The object itself, under the name Java callers use. */
    @JvmField
    val instance = this

    fun getOrigin(referer: String?): String {
        if (referer == null) {
            return ""
        }

        val uri = Uri.parse(referer)

        val origin = uri.scheme + "://" + uri.host

        WebLogger.logTagged("AcmeWebViewUtils","origin is " + origin)

        return origin
    }

    fun getMimeType(httpURLConnection: HttpURLConnection): String {
        var contentType =
            httpURLConnection.getHeaderField(HeaderName.ContentType.value())
        // Drops the parameters, so "text/html; charset=utf-8" becomes "text/html"; a missing
        // header gives "".
        if (contentType != null && contentType.contains(";")) {
            contentType = contentType.split(";")[0]
        }
        return contentType ?: ""
    }

    fun getSetCookies(headerFields: Map<String, List<String>>): kotlin.collections.ArrayList<String> {
        val setCookies = kotlin.collections.ArrayList<String>()

        val size = headerFields.size

        if (size == 0) {
            return setCookies
        }


        val keys: Set<String> = headerFields.keys

        for (key in keys) {
            // 状态行对应的 key 为 null
            if (TextUtils.isEmpty(key)) {
                continue
            }

            val lowerCaseKey = key.lowercase(Locale.getDefault())
            // Names are compared in lower case, so "Set-Cookie" and "set-cookie" both match, and
            // every value of each is added.
            if("set-cookie" == lowerCaseKey){

                val value = headerFields[key];
                value?.let { setCookies.addAll(it) }

            }
        }

        return setCookies
    }

    fun headerFieldsToMap(headerFields: Map<String, List<String>>): HashMap<String, String> {
        val headerMap = HashMap<String, String>()

        if (headerFields.isEmpty()) {
            return headerMap;
        }

        val keys: Set<String> = headerFields.keys

        for (key in keys) {
            val values = headerFields[key]
            if (values!!.isEmpty()) {
                continue
            }
            // Only the first value of a header is kept.
            headerMap[key] = values[0]
        }

        return headerMap
    }

    /**
     * A blank response with status 200, no headers or cookies, an empty MIME type and an empty
     * time stamp.
     */
    fun emptyResponse(): WebResourceInfo {
        return WebResourceInfo(
            HashMap<String, String>(),
            kotlin.collections.ArrayList<String>(),
            200,
            "",
            "UTF-8",
            ""
        )
    }

    fun setCookies(url: String, cookies: ArrayList<String>?){
        if (cookies == null) {
            return
        }

        if (cookies.isEmpty()) {
            return
        }

        WebLogger.logTagged("AcmeWebViewUtils","cookies:" + cookies.size)

        // Reached only with at least one cookie; acceptance is turned on before each value is set
        // for url, in list order.
        CookieHelper.setAcceptCookie(true)

        for (cookie in cookies) {
            CookieHelper.setCookie(url,cookie)
        }

    }
}
