/*
 * Downloads a static resource and saves it to the disk cache. processItem asks WebResourceCache
 * for the URL's cache state and fetches only when the entry is unexpired but not yet cached.
 * fetchFromNetwork opens a GET connection carrying the WebView's cookies, then hands it to
 * writeResponse. writeResponse packs the status, headers, MIME type and Set-Cookie values into a
 * WebResourceInfo, buffers the body into the shared WebResourceStream and stores it under
 * urlKey(url). Each failure is caught and logged, so the stream can come back with none of its
 * fields set.
 */
package app.resource.download

import app.common.util.WebLogger
import app.resource.storage.CacheFileUtils
import app.resource.storage.DateUtils.INSTANCE as DateUtils2
import app.resource.storage.WebViewUtils
import app.webresource.model.ResourceItem
import app.webresource.model.StaticsResource
import app.webresource.model.WebResourceInfo
import app.webresource.model.WebResourceStream
import app.webview.CookieHelper
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL

object CacheLoader {
    /** The object itself, under the name Java callers use. */
    @JvmField
    val instance = this

    /**
     * The four states from getCacheStatus; in processItem only UNEXPIRED_NO_CACHE starts a
     * download, and the other three are only logged.
     */
    enum class CacheState {
        /**
         * 过期未缓存
         */
        EXPIRED_NO_CACHE,

        /**
         * 过期已缓存
         */
        EXPIRED_CACHED,

        /**
         * 未过期未缓存
         */
        UNEXPIRED_NO_CACHE,

        /**
         * 未过期已缓存
         */
        UNEXPIRED_CACHED

    }
    /**
     * A null url or connection returns at once and leaves result untouched; otherwise it must be
     * called after connect().
     */
    fun writeResponse(url: String?, expire: String?, urlConnection: HttpURLConnection?, result: WebResourceStream) {
        if(url == null)
            return;
        if(urlConnection == null)
            return;

        // For statuses of 400 and above, HttpURLConnection throws from inputStream below, outside
        // this try, so the exception reaches fetchFromNetwork's catch and result is not filled.
        val httpResponse = urlConnection!!.getResponseCode()
    
        WebLogger.logTagged("AcmeStaticsResourceCache", "HTTPresponse is : " + httpResponse);

        // Only the first value of each header is kept here, so every Set-Cookie value is gathered
        // separately below.
        val headerMap: HashMap<String, String> = WebViewUtils.headerFieldsToMap(urlConnection.headerFields);
        val mime: String = WebViewUtils.getMimeType(urlConnection)
        
        val cookies: ArrayList<String> =
            WebViewUtils.getSetCookies(urlConnection.getHeaderFields())

        // The charset is fixed at UTF-8, the time stamp is the moment of saving, and expire is
        // passed through from the resource item.
        var responseConfig: WebResourceInfo = WebResourceInfo(
            headerMap,
            cookies,
            httpResponse,
            mime,
            "UTF-8",
            DateUtils2.formatNow(),
            expire,
        )

        var source = urlConnection!!.inputStream;
        try {
            // The whole body is read into memory so the connection can be closed and disconnected
            // while result still holds the data.
            val bytes = source.readBytes()
            val size = bytes.size
            val inputStream = ByteArrayInputStream(bytes)
            
            result.resourceConfig = responseConfig
            result.size = size
            result.inputStream = inputStream

            // Config, size and stream are set before this call, so result keeps the data even if
            // saving to disk throws.
            WebResourceCache.instance.saveToDisk(CacheFileUtils.urlKey(url), ResourceItem(url, "", ""), result)

            WebLogger.logTagged("AcmeStaticsResourceCache", "save InputStream to Disk url: " + url)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Close has its own try so that a failing close does not escape the finally.
            try {
                source.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

    // 网络请求
    fun fetchFromNetwork(url: String, expire: String?, result: WebResourceStream) {

        // Nullable and declared outside the try so that finally can disconnect whatever was
        // opened, even when setup fails part way.
        var urlConnection: HttpURLConnection? = null
        try {
            val url1 = URL(url)
            urlConnection = url1.openConnection() as HttpURLConnection
            urlConnection!!.setRequestMethod("GET")
            // Skips any HTTP cache, so every call reaches the server.
            urlConnection!!.setUseCaches(false)

            // 3000 ms for connect and for each read; a timeout is caught below and leaves result
            // unfilled.
            urlConnection!!.connectTimeout = 3 * 1000
            urlConnection!!.readTimeout = 3 * 1000

            urlConnection!!.instanceFollowRedirects = true

            // add cookies
            val cookie: String? = CookieHelper.getCookie(url)
            // The stored cookies for this URL go out with the request, so it is sent with the
            // WebView's session.
            if (cookie != null) {
                urlConnection!!.setRequestProperty("Cookie", cookie);
            }
            urlConnection!!.connect()

            WebLogger.logTagged("AcmeStaticsResourceCache", "makeHttpRequest");

            writeResponse(url, expire, urlConnection, result);
        } catch (e: Exception) {
            // Errors are logged with the URL and not rethrown, so callers cannot tell a failed
            // fetch from a successful one.
            WebLogger.logTagged("AcmeStaticsResourceCache", e.toString() + " " + url);
            e.printStackTrace();
        }finally {
            urlConnection?.disconnect()
        }
    }

    // 加载单个资源
    fun processItem(item: StaticsResource) {
        val url = item.url
        val expire = item.expire
        // Both a URL and an expiry are required; an item missing either is skipped.
        if (url == null || expire == null) {
            return
        }

        val state = WebResourceCache.instance.getCacheStatus(url)

        when (state) {
            CacheState.EXPIRED_CACHED ->
            {
                WebLogger.logTagged("AcmeStaticsResourceCache", "EXPIRED_CACHED")
            }
            CacheState.EXPIRED_NO_CACHE ->
            {
                WebLogger.logTagged("AcmeStaticsResourceCache", "EXPIRED_NO_CACHE")
            }
            CacheState.UNEXPIRED_NO_CACHE -> {
                val result = WebResourceStream(null, null, 0, null)
                result.mark = "disk"
                // isDownload is false for the whole fetch and becomes true afterwards even if the
                // fetch failed; notifyAll is called while the lock is still held, as
                // Object.notifyAll requires.
                synchronized(result.lock) {
                    // download: 置为false代表正在加载
                    result.isDownload = false
                    // 网络直接请求并写入
                    fetchFromNetwork(url, expire, result)
                    // download: 置为true代表加载完成
                    result.isDownload = true
                    WebLogger.logTagged("AcmeStaticsResourceCache", "lock release notifyAll")
                    (result.lock as java.lang.Object).notifyAll()
                }
                WebLogger.logTagged("AcmeStaticsResourceCache", "UNEXPIRED_NO_CACHE")
            }
            CacheState.UNEXPIRED_CACHED ->
            {
                WebLogger.logTagged("AcmeStaticsResourceCache", "UNEXPIRED_CACHED")
            }
        }
    }


}
