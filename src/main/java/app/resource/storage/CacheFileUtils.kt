package app.resource.storage

import android.content.Context
import app.common.util.WebLogger
import app.util.FileUtils2
import app.util.Md5Utils
import java.io.File
import java.net.URLEncoder
import java.util.Locale

internal object CacheFileUtils {
    /** The object itself, under the name Java callers use. */
    @JvmField
    val instance = this

    fun keyHash(
        keyname: String?,
        path: String?,
    ): Int {
        // A null keyname or path gives -1. Otherwise the result is the hashCode of the MD5 text of
        // keyname+path.
        if (keyname == null || path == null) {
            return -1
        }

        val key = keyname + path

        val text: String = Md5Utils.md5OfText(key)

        return text.hashCode()
    }

    fun getCacheFile(context: Context, uniqueName: String): File {
        var fileDir: File? =
            if (FileUtils2.hasEnoughFreeSpace()) context.externalCacheDir else context.cacheDir
        val dirName = fileDir?.path
        if (dirName == null) {
            throw Exception("can not create cache dir")
        }

        return File(dirName + File.separator + uniqueName)
    }

    fun urlKey(url: String): String {

        // The url is encoded before hashing, and the key is lowercased so the same url always
        // gives the same file name.
        val text = URLEncoder.encode(url)

        var key = Md5Utils.md5OfText(text)

        return key.lowercase(Locale.getDefault())
    }

    fun verifyAndSave(url: String, sri: String?, bytes: ByteArray): Boolean {
        val key = urlKey(url)
        // A null sri is always false. This method only compares and logs; it writes nothing.
        // Md5Utils writes upper-case hex; an md5 in lower case names the same digest.
        val ret = sri != null && sri.equals(Md5Utils.md5OfBytes(
            bytes
        ), ignoreCase = true)
        if(ret) {
            WebLogger.logTagged("AcmeWebViewFileUtil", "save url:${url},md5:${sri},${key}")
        } else {
            WebLogger.logTagged(
                "AcmeWebViewFileUtil",
                "checkFileMd5 error: url:${url},md5:${sri},${key}"
            )
        }
        return ret
    }
}
