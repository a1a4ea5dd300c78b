/*
 * Maps urls to cached file paths in an insertion-ordered map and counts cache misses. Every method
 * locks the one shared instance, so callers on different threads see one consistent index.
 * INSTANCE and getInstance() return the same object.
 */
package core.app.media.cache;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The player's in-memory index of cached media: which url is cached under which file. It is
 * reset when the configuration changes (the cached renditions depend on the screen).
 */
public final class MediaCacheManager {

    public static final MediaCacheManager INSTANCE = new MediaCacheManager();

    /**
     * Key is the url and value the file path as given to put; a second put for the same url
     * replaces the path.
     */
    private final Map<String, String> cachedFiles = new LinkedHashMap<>();
    private int misses;

    private MediaCacheManager() {
    }

    public static MediaCacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String url, String file) {
        cachedFiles.put(url, file);
    }

    public synchronized String get(String url) {
        return cachedFiles.get(url);
    }

    /**
     * The cached file of the url when it is indexed and still on disk, else null.
     */
    public synchronized File getCacheFile(String url) {
        String path = cachedFiles.get(url);
        if (path == null) {
            return null;
        }
        // The file may have been deleted since it was indexed; isFile() then fails and null comes
        // back, though the entry stays in the map.
        File file = new File(path);
        return file.isFile() ? file : null;
    }

    /** The player had to fetch the url from the network. */
    public synchronized void onCacheMiss(String url) {
        misses++;
    }

    public synchronized int getMissCount() {
        return misses;
    }

    public synchronized void reset() {
        // Only the index is cleared; the miss count keeps growing across resets.
        cachedFiles.clear();
    }
}
