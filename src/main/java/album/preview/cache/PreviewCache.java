/*
 * Keeps a process-wide map from image keys (the presenter uses a URI's full string) to local file
 * paths, plus a "preview" subdirectory of the app cache. clearCache deletes that directory and
 * then empties the map, so stale paths do not outlive their files.
 */
package album.preview.cache;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import app.util.FileUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewCache {

    public static final PreviewCache INSTANCE = new PreviewCache();
    /**
     * Static and concurrent, so every caller in the process shares one map across threads; it also
     * rejects null keys and values.
     */
    public static final ConcurrentHashMap<String, String> pathMap = new ConcurrentHashMap<>();

    public final String getPath(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return pathMap.get(key);
    }

    public final void clearCache(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        String cacheDir = getCacheDir(context);
        // When no cache directory is available, only the map is cleared.
        if (cacheDir != null) {
            FileUtils2.deleteDirectoryByPath(cacheDir);
        }
        pathMap.clear();
    }

    public final void putPath(String key, String filePath) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        pathMap.put(key, filePath);
    }

    public final String getCacheDir(Context context) {
        String path;
        // From API 21 the external cache is used, and the method returns null when it is
        // unavailable; older versions use the internal cache.
        if (Build.VERSION.SDK_INT >= 21) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                path = externalCacheDir.getAbsolutePath();
            } else {
                path = null;
            }
        } else {
            File cacheDir = context.getCacheDir();
            Intrinsics.checkExpressionValueIsNotNull((Object) cacheDir, "context.cacheDir");
            path = cacheDir.getAbsolutePath();
        }
        if (path != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(path);
            sb.append(File.separator);
            sb.append("preview");
            File cachedir = new File(sb.toString());
            if (cachedir.exists()) {
                // A plain file sitting at the directory path is deleted and replaced by a
                // directory.
                if (!cachedir.isDirectory()) {
                    cachedir.delete();
                    cachedir.mkdirs();
                }
            } else {
                cachedir.mkdirs();
            }
            return cachedir.getAbsolutePath();
        }
        return null;
    }
}
