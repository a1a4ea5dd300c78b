/*
 * Keeps web resources in a size-capped DiskLruCache and serves them back as WebResourceStream
 * objects. Each entry holds three streams indexed by CacheType ordinals: the body bytes, the
 * response info as JSON, and the ResourceItem as JSON. setupCacheDir sets cacheDir and opens the
 * cache; until then lookups find nothing and saves do nothing. Zip bundles named by their md5 are
 * checked, unpacked into in-memory streams with headers picked by file suffix, and stored under a
 * key from each file's URL and under one from the bundle md5. isExpired, isOutdated, needsUpdate
 * and getCacheStatus read the stored info to judge freshness.
 */
package app.resource.download

import android.content.Context
import android.text.TextUtils
import webview.track.PerfTracker.INSTANCE as PerfTracker
import app.common.util.WebLogger
import app.config.ConfigStoreProvider
import app.webresource.download.CacheCleaner
import app.webresource.model.ResourceItem
import app.webresource.model.ResourceZipItem
import app.webresource.model.WebResourceInfo
import app.webresource.model.WebResourceStream
import app.resource.storage.CacheFileUtils
import app.resource.storage.DateUtils.INSTANCE as DateUtils2
import app.resource.storage.VersionComparator.INSTANCE as VersionComparator
import app.resource.storage.WebViewUtils
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.jakewharton.disklrucache.DiskLruCache
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Date
import java.util.HashMap
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object WebResourceCache {
    /** The object itself, under the name Java callers use. */
    @JvmField
    val instance = this

    /**
     * Null until initCache opens the cache; each method that reads or writes entries treats null
     * as "nothing cached".
     */
    private var diskCache: DiskLruCache? = null
    private val gson = Gson()
    /**
     * Set by setupCacheDir; unzipResource looks for the bundle zip here and returns early while it
     * is null.
     */
    var cacheDir: String? = null

    /**
     * Looks up the entry under CacheFileUtils.urlKey(path) and rebuilds a WebResourceStream from
     * its three streams, or returns null when the path, the cache or the entry is missing.
     */
    fun getCachedResource(path: String?, headers: Map<String, String>? = null): WebResourceStream? {
        path ?: return null

        val key = CacheFileUtils.urlKey(path)
        val cache = diskCache?.get(key) ?: return null

        // The whole body is read into memory so it can be served from any start offset for range
        // requests.
        val inputStream = cache.getInputStream(CacheType.CACHE_TYPE_CONTEXT.ordinal)
        val contextBytes = inputStream.readBytes()
        var contentContext = ByteArrayInputStream(contextBytes)
        var contentLength = contextBytes.size

        val configStream = cache.getInputStream(CacheType.CACHE_TYPE_CONFIG.ordinal)
        val configJson = configStream.readBytes().toString(Charsets.UTF_8)
        var configuration = gson.fromJson(configJson, WebResourceInfo::class.java)

        // The config flag defaults to true, so range handling is on unless the store turns it off.
        val supportVideoIntercept =
            ConfigStoreProvider.get()["android_webview_video_intercept", object :
                TypeToken<Boolean>() {}.type, true] as Boolean
        if (supportVideoIntercept) {
            if (configuration.mimeType.contains("video")) {
                var startByte = 0
                headers?.get("Range")?.run {
                    // Expects the form "bytes=N-" or "bytes=N-M": the start is read between the
                    // first six characters and the dash, so "bytes=100-" and "bytes=100-199" give 100.
                    val rangeValue = substring(6, indexOf('-'))
                    startByte = rangeValue.toInt()
                }
                // The body and its length start at startByte, as the Content-Range below says.
                contentLength = contextBytes.size - startByte
                contentContext = ByteArrayInputStream(contextBytes, startByte, contentLength)
                // The cast holds only if Gson built the header map as its default LinkedTreeMap;
                // the length and type headers are dropped because the served body is a slice.
                val map = (configuration.header as LinkedTreeMap<String, String>)
                map.remove("null")
                map.remove("Content-Length")
                map.remove("Content-Type")
                // For a 1000-byte video and "bytes=100-", the body is 900 bytes and this header
                // becomes "bytes 100-999/1000".
                map["Content-Range"] = "bytes $startByte-${contextBytes.size - 1}/${contextBytes.size}"

                // A new info object with status 206 replaces the stored one, so the stored 200
                // entry itself is left as it was.
                configuration = WebResourceInfo(
                    map,
                    configuration.cookie,
                    206,
                    configuration.mimeType,
                    configuration.encoding,
                    configuration.currentTime
                )
            }
        }

        // The third stream is read before the snapshot is closed, since closing ends access to all
        // of its streams.
        val resourceItemStream = cache.getInputStream(CacheType.CACHE_TYPE_BUILD_IN_CONFIG.ordinal)
        val resourceItemJson = resourceItemStream.readBytes().toString(Charsets.UTF_8)
        cache.close()
        val resourceStream = WebResourceStream(
            contentContext,
            gson.fromJson(
                resourceItemJson,
                ResourceItem::class.java
            ),
            contentLength,
            configuration
        )
        resourceStream.mark = "disk"
        return resourceStream
    }

    /**
     * Builds an in-memory response for one file of a zip bundle; the URL joins the bundle prefix
     * and the file path, so prefix "pre" and path "a.js" give "pre/a.js".
     */
    fun createResource(path: String, resourceZipItem: ResourceZipItem, contentContext: ByteArrayInputStream, contentLength: Int): WebResourceStream {
        val filePath = resourceZipItem.urlPrefix + File.separator + path

        var cacheInfo = WebViewUtils.emptyResponse()
        val map = HashMap<String, String>()
        // The first matching suffix wins; any other suffix keeps the defaults from emptyResponse
        // and an empty header map.
        when {
            path.endsWith("html") -> {
                cacheInfo.mimeType = "text/html"
                map["access-control-allow-origin"] = "*"
                map["content-type"] = "text/html"
                map["timing-allow-origin"] = "*.webapp.example"
            }
            path.endsWith("css") -> {
                cacheInfo.mimeType = "text/css"
                map["access-control-allow-origin"] = "*"
                map["cache-control"] = "max-age=315360000"
                map["content-type"] = "text/css"
                map["timing-allow-origin"] = "*.webapp.example"
            }
            path.endsWith("js") -> {
                cacheInfo.mimeType = "application/javascript"
                map["access-control-allow-origin"] = "*"
                map["cache-control"] = "max-age=315360000"
                map["content-type"] = "application/javascript"
                map["timing-allow-origin"] = "*.webapp.example"
            }
            path.endsWith("mp4") -> {
                cacheInfo.mimeType = "video/mp4"
                map["access-control-allow-origin"] = "*"
                map["cache-control"] = "max-age=315360000"
                map["content-type"] = "video/mp4"
                map["timing-allow-origin"] = "*"
            }
        }

        cacheInfo.header = map
        return WebResourceStream(contentContext,
                ResourceItem(
                        url = filePath,
                        version = resourceZipItem.version,
                        md5 = resourceZipItem.md5
                ),
                contentLength,
                cacheInfo
        )
    }

    /**
     * Returns null when the cache is absent or closed, or when edit throws IOException, which is
     * logged rather than passed on.
     */
    fun openEditor(key: String): DiskLruCache.Editor? {
        try {
            val cache = diskCache ?: return null
            if (!cache.isClosed) {
                return cache.edit(key)
            }
        } catch (e: IOException) {
            WebLogger.logTagged("XhsWebResourceCache", e.toString())
            e.printStackTrace()
        }
        return null
    }

    fun initCache(context: Context) {
        try {
            // The cache has format version 1, one value stream per CacheType value, and a 200 MiB
            // limit, 209,715,200 bytes.
            diskCache = DiskLruCache.open(CacheFileUtils.getCacheFile(context, "xhs_webView_resource"), 1, CacheType.values().size, 200L * 1024 * 1024)
        } catch (e: Exception) {
            WebLogger.instance.logThrowable(e)
        }
    }

    /**
     * Writes body, response info and item info as one committed edit; nothing is written when no
     * editor can be opened.
     */
    fun saveToDisk(key: String, resourceItem: ResourceItem, resourceCache: WebResourceStream) {
        WebLogger.logTagged("XhsWebResourceCache", "save to disk $key,${resourceItem.url}")
        val edit = openEditor(key)
        if (edit != null) {
            val resourceConfig = resourceCache.resourceConfig
            // Only status 200 responses are written; a missing config is still saved.
            if (resourceConfig != null && resourceConfig.status != 200) return
            val fileOut = edit.newOutputStream(CacheType.CACHE_TYPE_CONTEXT.ordinal)
            // use closes the input afterwards, which for a ByteArrayInputStream has no effect, so
            // cacheResource can reset and save it again.
            resourceCache.inputStream.use { input ->
                fileOut.use { input?.copyTo(it) }
            }
            edit.newOutputStream(CacheType.CACHE_TYPE_CONFIG.ordinal).use {
                it.write(gson.toJson(resourceCache.resourceConfig).toByteArray())
            }
            edit.newOutputStream(CacheType.CACHE_TYPE_BUILD_IN_CONFIG.ordinal).use {
                it.write(gson.toJson(resourceItem).toByteArray())
            }
            edit.commit()
            WebLogger.logTagged("XhsWebResourceCache", "save to disk $key end")
        }
    }

    /**
     * Stores a bundle file only when it has an md5, a URL and status 200; it goes under its URL
     * key, then also under the bundle md5 key if that entry is not there yet.
     */
    fun cacheResource(resourceItem: ResourceZipItem, resourceCache: WebResourceStream) {
        val cachedItem = resourceCache.resourceItem ?: return
        if (cachedItem.md5 == null) return
        val url = cachedItem.url ?: return
        if (resourceCache.resourceConfig?.status != 200) return

        // Rewinds to the start so the full body is saved even if the stream was read before.
        resourceCache.inputStream?.reset()
        saveToDisk(CacheFileUtils.urlKey(url), cachedItem, resourceCache)
        // A bundle without an md5 stops here, after the URL entry is already saved.
        val key = CacheFileUtils.urlKey(resourceItem.md5 ?: return)
        val cache = diskCache?.get(key)
        cache?.close()
        if (cache == null) {
            resourceCache.inputStream?.reset()
            saveToDisk(key, cachedItem, resourceCache)
        }
    }

    /**
     * Reads the whole stream to pass its bytes to CacheFileUtils.verifyAndSave, then rewinds so
     * the caller can read the same bytes again; any IOException gives false.
     */
    fun checkMd5(path: String?, md5: String, bufferedInputStream: BufferedInputStream): Boolean {
        path ?: return false
        return try {
            // The read limit is one past the available bytes so the mark survives reading
            // everything.
            bufferedInputStream.mark(bufferedInputStream.available() + 1)
            val input = BufferedInputStream(bufferedInputStream)
            val inputBytes = input.readBytes()
            CacheFileUtils.verifyAndSave(path, md5, inputBytes)
        } catch (e: IOException) {
            WebLogger.logTagged("XhsWebResourceCache", "get buffer available failed")
            false
        } finally {
            // Runs on success and failure alike, so the stream always returns to the mark.
            bufferedInputStream.reset()
        }
    }

    /**
     * expire time by date/max-age
     */
    fun isExpired(resourceConfig: WebResourceInfo): Boolean {
        // Checks three sources in order and the first parseable one decides: the stored expireTime
        // date, then the Expires header, then Cache-Control max-age; with none of them the result
        // is false.
        val expireTime = resourceConfig.expireTime
        expireTime?.also {
            val date = DateUtils2.parseDateOnly(it)
            if (date != null) {
                return DateUtils2.isAfter(Date(), date)
            }
        }

        val expires = resourceConfig.header[HeaderName.Expires.value()]
        if (expires != null) {
            val date = DateUtils2.parseHttpDate(expires)
            if (date != null) {
                return DateUtils2.isAfter(Date(), date)
            }
        }

        // Only a "max-age=<digits>" part is used; other directives are ignored and a value too
        // large for an Int is caught and treated as not expired.
        return resourceConfig.header[HeaderName.CacheControl.value()]?.run {
            if (!TextUtils.isEmpty(this)) {
                val pattern = Pattern.compile("max-age=(\\d+)")
                val matcher = pattern.matcher(this)
                if (matcher.find()) {
                    val maxAge = matcher.group(1) ?: ""
                    try {
                        val time = maxAge.toInt()
                        // max-age=0 counts as expired at once, without looking at the stored time.
                        if (time == 0) return true
                        val parseDateTime = DateUtils2.parseDateTime(resourceConfig.currentTime) ?: return false
                        // With currentTime parsed as T and max-age=60, the entry is expired once
                        // the clock passes T plus 60,000 ms.
                        return DateUtils2.isAfter(Date(), Date(parseDateTime.time + time * 1000L))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return false
        } ?: false
    }

    /**
     * Returns true only when an entry exists under the bundle md5 key and its stored info is not
     * expired; no md5 or no entry gives false.
     */
    fun isOutdated(resourceZipItem: ResourceZipItem): Boolean {
        val md5 = resourceZipItem.md5 ?: return false
        val cache = diskCache?.get(CacheFileUtils.urlKey(md5))
        if (cache != null) {
            val inputStream = cache.getInputStream(CacheType.CACHE_TYPE_CONFIG.ordinal)
            val allBytes = inputStream.readBytes()
            cache.close()
            val objectJson = allBytes.toString(Charsets.UTF_8)
            return !isExpired(gson.fromJson(objectJson, WebResourceInfo::class.java))
        }
        return false
    }

    /**
     * A null URL gives EXPIRED_NO_CACHE and a missing entry or cache gives UNEXPIRED_NO_CACHE;
     * otherwise the stored info decides between the two cached states.
     */
    fun getCacheStatus(url: String?): CacheLoader.CacheState {
        url ?: return CacheLoader.CacheState.EXPIRED_NO_CACHE

        val cache = diskCache?.get(CacheFileUtils.urlKey(url)) ?: return CacheLoader.CacheState.UNEXPIRED_NO_CACHE
        val inputStream = cache.getInputStream(CacheType.CACHE_TYPE_CONFIG.ordinal)
        val allBytes = inputStream.readBytes()
        cache.close()
        val objectJson = allBytes.toString(Charsets.UTF_8)
        val fromJson = gson.fromJson(objectJson, WebResourceInfo::class.java)
        return if (isExpired(fromJson)) {
            CacheLoader.CacheState.EXPIRED_CACHED
        } else {
            CacheLoader.CacheState.UNEXPIRED_CACHED
        }
    }

    fun setupCacheDir(context: Context) {
        try {
            cacheDir = CacheFileUtils.getCacheFile(context, "xhs_webView_resource").toString()
        } catch (e: Exception) {
            WebLogger.instance.logThrowable(e)
        }
        // The cleaner runs on the directory before the disk cache is opened on it.
        cacheDir?.run { CacheCleaner.clean(context, this) }
        initCache(context)
    }

    /**
     * 检查本地缓存（版本号或过期策略）
     * 缓存要符合版本，并检查有效期
     *
     * @param resourceZipItem: 资源信息
     * @return Boolean true更新，false不需更新
     */
    fun needsUpdate(resourceZipItem: ResourceZipItem): Boolean {
        // Returns true at once whenever isOutdated is false; the checks below run only for a
        // bundle whose md5 entry exists and is not expired.
        if (!isOutdated(resourceZipItem))
            return true

        // getCachedResource hashes the md5 with urlKey, so this reads the same entry isOutdated
        // found.
        val resourceCacheStream = getCachedResource(resourceZipItem.md5)
        if (resourceCacheStream != null) {
            val resourceItem = resourceCacheStream.resourceItem
            // 版本信息
            val version = resourceZipItem.version
            // Without a bundle version the stored expiry decides, and missing stored info means an
            // update is needed.
            if (version == null) {
                // 当前版本信息为空，检查本地缓存过期信息
                return resourceCacheStream.resourceConfig?.run { isExpired(this) } ?: true
            } else {
                // 版本信息不为空，直接比较版本号
                val resVerson = resourceItem!!.version ?: "0.0.0"
                return when {
                    VersionComparator.compare(version, resVerson) != 0 -> true
                    else -> false
                }
            }
        }
        return true
    }

    /**
     * Verifies the downloaded bundle zip by md5 and unpacks it into the cache; the zip file is
     * deleted afterwards whether the check passed or failed.
     */
    fun unzipResource(resourceZipItem: ResourceZipItem) {
        WebLogger.logTagged("XhsWebResourceCache", "unZip begin")

        val dir = cacheDir
        if (dir == null) {
            WebLogger.logTagged("XhsWebResourceCache", "unZip return, dir is null")
            return
        }

        val dirFile = File(dir)
        val md5 = resourceZipItem.md5
        val path = resourceZipItem.urlPrefix
        if (md5 == null || path == null) return

        val bundleName = resourceZipItem.zip ?: return
        // The leading separator still resolves under cacheDir, giving "<cacheDir>/<md5>.zip".
        val file = File(cacheDir, File.separator + md5 + ".zip")
        try {
            var stream: FileInputStream
            try {
                stream = file.inputStream()
            } catch (e: FileNotFoundException) {
                WebLogger.logTagged("XhsWebResourceCache", "file $file is not found")
                return
            }
            BufferedInputStream(stream).use {
                // checkMd5 rewinds the buffered stream, so the ZipInputStream below reads the zip
                // from its first byte.
                if (!checkMd5(path, md5, it)) {
                    /** md5校验失败 */
                    PerfTracker.reportError(bundleName, "md5check failed")
                    if (file.exists()) {
                        file.delete()
                        WebLogger.logTagged("XhsWebResourceCache", "md5check failed, delete file: ${file.absoluteFile}")
                    }
                } else {
                    WebLogger.logTagged("XhsWebResourceCache", "MD5 check success!")
                    val t = ZipInputStream(it)
                    unpack(t, resourceZipItem, dirFile)
                }
            }
        } finally {
            // Runs after success, failure or an exception, so a bundle zip is never left behind.
            if (file.exists()) {
                file.delete()
                WebLogger.logTagged("XhsWebResourceCache", "unpack success, delete file: ${file.absoluteFile}")
            }
        }
    }

    /**
     * Compares canonical paths, so ".." parts and links are resolved first; the separator suffix
     * keeps "/a/bc" from counting as inside "/a/b". An IOException counts as outside.
     */
    private fun isWithinDir(baseDir: File, file: File): Boolean {
        return try {
            val basePath = baseDir.canonicalPath
            val filePath = file.canonicalPath
            filePath == basePath || filePath.startsWith(basePath + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Walks every zip entry, skipping directories, and caches each file's bytes through
     * createResource and cacheResource; files are not written to disk here. Any exception ends the
     * walk early, and the zip stream is always closed.
     */
    private fun unpack(inputStream: ZipInputStream, resourceZipItem: ResourceZipItem, dirFile: File) {
        try {
            var zipEntry: ZipEntry? = inputStream.nextEntry

            while (zipEntry != null) {
                // eg:video.js
                val name = zipEntry.name
                if (zipEntry.isDirectory) {
                    inputStream.closeEntry()
                    zipEntry = inputStream.nextEntry
                    continue
                }
                // eg:<cache dir>/video.js
                val rootFile = File(dirFile, name)
                // An old file of the same name is removed only when its path stays inside the
                // cache directory.
                if (isWithinDir(dirFile, rootFile) && rootFile.exists()) {
                    rootFile.delete()
                }

                // 读取Zip文件内容
                ByteArrayOutputStream().use { aos ->
                    inputStream.copyTo(aos)
                    // The entry is fully buffered so its length is known and the stream can be
                    // reset for the second save in cacheResource.
                    val contentBytes = aos.toByteArray()
                    val contentContext = ByteArrayInputStream(contentBytes)
                    val contentLength = contentContext.available()
                    // Each file is built and stored as soon as it is read, so an error midway
                    // leaves earlier files cached.
                    cacheResource(resourceZipItem, createResource(name, resourceZipItem, contentContext, contentLength))
                }

                inputStream.closeEntry()
                zipEntry = inputStream.nextEntry
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
