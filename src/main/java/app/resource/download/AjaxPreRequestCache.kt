/*
 * Prefetches GET responses into memory and hands each to a single consumer. startDownload
 * publishes an empty "ajax" stream under the url, then holds its lock while makeHttpRequest
 * connects and saveResponse buffers the body, headers and cookies into it. It then sets isDownload
 * and calls notifyAll. take removes the entry and, if the download is still running, waits on the
 * same lock, so callers receive a complete stream or none.
 */
package app.resource.download

import app.common.util.WebLogger
import app.resource.storage.DateUtils.INSTANCE as DateUtils2
import app.resource.storage.WebViewUtils
import app.webresource.model.WebResourceInfo
import app.webresource.model.WebResourceStream
import app.webview.CookieHelper
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

object AjaxPreRequestCache {
    /**
     * Holds placeholder streams keyed by exact url until take or clear removes them.
     */
    private val cache = ConcurrentHashMap<String, WebResourceStream>()

    fun take(url: String?): WebResourceStream? {
        if (url == null) return null
        var stream: WebResourceStream? = null
        if (cache.containsKey(url)) {
            // Removal hands the stream to one caller only; later takes for the url return null.
            if (cache.containsKey(url)) stream = cache.remove(url)
        } else {
            return stream
        }
        // While the download runs, the caller blocks on the lock that startDownload holds. The
        // loop re-checks isDownload after each wakeup, so a spurious wakeup does not end the wait.
        if (stream!= null && !stream.isDownload) {
            synchronized(stream.lock) {
                while (!stream.isDownload) {
                    WebLogger.logTagged("AcmeAjaxPreRequestResourceCache", "获取资源，阻塞：$url")
                    (stream.lock as java.lang.Object)?.wait()
                    WebLogger.logTagged("AcmeAjaxPreRequestResourceCache", "获取资源，唤醒：$url")
                }
            }
        }
        if (stream!= null) {
            WebLogger.logTagged("AcmeAjaxPreRequestResourceCache", "get preload: $url, ${stream.mark}")
        }
        return stream
    }


    fun saveResponse(url: String?, con: HttpURLConnection?,stream:WebResourceStream) {
        if (url == null || con == null) return
        val responseStatusCode = con.responseCode
        WebLogger.logTagged("AcmeAjaxPreRequestResourceCache", "HTTPresponse is : $responseStatusCode")
        val responseHeader = con.headerFields
        val header = WebViewUtils.instance.headerFieldsToMap(responseHeader)
        val contentType = WebViewUtils.instance.getMimeType(con)
        val cookies = WebViewUtils.instance.getSetCookies(con.headerFields)
        val addDate = DateUtils2.formatNow()
        // The charset is always "UTF-8", whatever the response declares.
        val info = WebResourceInfo(
            header,
            cookies,
            responseStatusCode,
            contentType,
            "UTF-8",
            addDate
        )


        //保存InputStream内容到内存,
        val inStream = con.inputStream
        try {
            // The body is copied into a byte array so it can still be read after makeHttpRequest
            // disconnects the connection.
            val byteArray = inStream.readBytes()
            val byteLength = byteArray.size

            val res = ByteArrayInputStream(byteArray)

            //存入内存
            stream.resourceConfig = info
            stream.size = byteLength
            stream.inputStream = res

            WebLogger.logTagged("AcmeAjaxPreRequestResourceCache", "save InputStream to RAM " + "url: " + url)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

    fun makeHttpRequest(link: String, headers: Map<String,String>?,stream: WebResourceStream) {
        var con: HttpURLConnection? = null
        try {
            val url = URL(link)
            con = url.openConnection() as HttpURLConnection
            con.requestMethod = "GET"
            con.useCaches = false
            con.connectTimeout = 3000
            con.readTimeout = 3000
            con.instanceFollowRedirects = true
            //将线上的最新cookie同步到此次请求
            val cookie = CookieHelper.getCookie(link)
            if (cookie != null)
                con.setRequestProperty("Cookie", cookie)
            headers?.forEach { (name, value) ->
                con.setRequestProperty(name, value)
            }
            con.connect()
            WebLogger.logTagged("AcmeAjaxPreRequestResourceCache", "makeHttpRequest")
            saveResponse(link, con,stream)
        } catch (e: Exception) {
            WebLogger.logTagged("AcmeAjaxPreRequestResourceCache", "$e $link")
            e.printStackTrace()
        } finally {
            // Runs after saveResponse has buffered the body, so the stream does not depend on the
            // connection.
            con?.disconnect()
        }

    }

    //下载文件
    fun startDownload(cacheItem: Map.Entry<String, HashMap<String, String>?>): Unit {
        val stream = WebResourceStream(null, null, 0, null)
        stream.mark = "ajax"
        // The stream is published before downloading, so a concurrent take finds it and waits
        // instead of missing it.
        cache[cacheItem.key] = stream
        // 下载完成前，take() 会在此锁上等待
        synchronized(stream.lock) {
            stream.isDownload = false
            // makeHttpRequest catches its own exceptions, so isDownload becomes true and waiters
            // wake even when the request fails.
            makeHttpRequest(cacheItem.key,cacheItem.value,stream)

            stream.isDownload = true
            WebLogger.logTagged("AcmeAjaxPreRequestResourceCache", "lock release notifyAll")
            (stream.lock as java.lang.Object)?.notifyAll()
        }
    }
    fun clear(url: String?){
        // Discards an untaken stream; callers that already took it keep their reference.
        if (url != null) cache.remove(url)
        WebLogger.logTagged("AcmeAjaxPreRequestResourceCache", "clear $url")
    }
}
