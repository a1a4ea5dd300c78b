package core.app.media.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The player's in-memory index of cached media: which url is cached under which file. It is
 * reset when the configuration changes (the cached renditions depend on the screen).
 */
public final class MediaCacheManager {

    private static final MediaCacheManager INSTANCE = new MediaCacheManager();

    private final Map<String, String> cachedFiles = new LinkedHashMap<>();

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

    public synchronized void reset() {
        cachedFiles.clear();
    }
}
