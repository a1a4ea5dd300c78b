/*
 * Each constant builds its prefix by appending "://" to its scheme. ofUri matches a string against
 * the prefixes in declaration order, and crop strips a constant's prefix.
 */
package image.loader;

import java.util.Locale;

/**
 * The kinds of image strings, told apart by their scheme prefix: "http://", "https://",
 * "file://", "content://", "assets://" and "drawable://"; anything else is UNKNOWN.
 */
public enum ImageScheme {
    HTTP("http"),
    HTTPS("https"),
    FILE("file"),
    CONTENT("content"),
    ASSETS("assets"),
    DRAWABLE("drawable"),
    UNKNOWN("");

    private final String prefix;

    ImageScheme(String scheme) {
        this.prefix = scheme + "://";
    }

    /**
     * The scheme of {@code uri}, ignoring case; UNKNOWN for null.
     */
    public static ImageScheme ofUri(String uri) {
        if (uri != null) {
            for (ImageScheme scheme : values()) {
                // UNKNOWN is skipped here because it is the fallback returned after the loop.
                if (scheme != UNKNOWN && scheme.belongsTo(uri)) {
                    return scheme;
                }
            }
        }
        return UNKNOWN;
    }

    private boolean belongsTo(String uri) {
        return uri.toLowerCase(Locale.US).startsWith(prefix);
    }

    /**
     * {@code uri} without this scheme's prefix: ASSETS.crop("assets://a.png") is "a.png".
     */
    public String crop(String uri) {
        if (!belongsTo(uri)) {
            throw new IllegalArgumentException(String.format("URI [%s] doesn't have expected scheme [%s]", uri, prefix));
        }
        return uri.substring(prefix.length());
    }
}
