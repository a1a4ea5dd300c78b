/*
 * A single shared instance that maps an image URL to its cache file by hashing the URL and asking
 * BitmapFileUtils for the path under that name.
 */
package com.app.base.common.cache;

import java.io.File;

import app.image.util.BitmapFileUtils;
import app.util.Md5Utils;

/**
 * The images the app keeps on disk, looked up by their URL: the file under which the image
 * loader saves the bitmap of a URL (the MD5 of the URL, in the app's photo cache).
 */
public final class LocalImageCache {

    public static final LocalImageCache instance = new LocalImageCache();

    private LocalImageCache() {
    }

    /**
     * The cache file for {@code url}, whether or not it exists yet; null when there is no cache
     * folder.
     */
    public File getCachePath(String url) {
        // The same URL always gives the same hash and so the same file. The file need not exist,
        // so callers must check it before reading.
        String path = BitmapFileUtils.getCachePath(Md5Utils.md5OfText(url));
        return path == null ? null : new File(path);
    }
}
