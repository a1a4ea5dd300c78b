/*
 * Appends one query parameter to a URL through Uri.Builder, which encodes the key and value; the
 * url is returned unchanged when StringUtils.isEmpty holds.
 */
package app.util;

import android.net.Uri;

public final class UriUtils {

    public static String appendQueryParam(String url, String key, String value) {
        if (StringUtils.isEmpty((CharSequence) url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        return uri.buildUpon()
                .appendQueryParameter(key, value)
                .toString();
    }
}
