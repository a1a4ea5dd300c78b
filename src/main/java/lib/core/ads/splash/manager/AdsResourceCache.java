/*
 * fileOf turns a URL into its file inside the folder given at construction; resolvePath uses it
 * and reports the path only when that file exists.
 */
package lib.core.ads.splash.manager;

import android.text.TextUtils;

import java.io.File;

import app.util.Md5Utils;

/**
 * The downloaded images and videos of the splash ads: each resource is one file in the cache
 * folder, named by the MD5 of its URL.
 */
public final class AdsResourceCache {
    private final File dir;

    public AdsResourceCache(File dir) {
        this.dir = dir;
    }

    public File fileOf(String url) {
        return new File(dir, Md5Utils.md5OfText(url));
    }

    /**
     * The local path of the resource behind the URL, or null when the URL is empty or the
     * resource is not (yet) downloaded.
     */
    public String resolvePath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File file = fileOf(url);
        // A directory, or nothing at all, under that name counts as not downloaded.
        return file.isFile() ? file.getAbsolutePath() : null;
    }
}
