/*
 * Holds two static checks used when reading skin attributes: one rejects attribute keys and the
 * other rejects values that point at no resource.
 */
package l.f0.w1.skin;

import android.text.TextUtils;

import app.theme.skin.SkinAttrUtils;

/**
 * Decides which skin attribute entries the skin engine reads from a view.
 */
public final class AttrFilter {

    private AttrFilter() {
    }

    /**
     * True for a key the skin engine leaves out: an empty key or one that is not a vector skin
     * attribute.
     */
    public static boolean isFiltered(String key) {
        // The empty check runs first, so isSvgAttr never sees a null or empty key.
        return TextUtils.isEmpty(key) || !SkinAttrUtils.isSvgAttr(key);
    }

    /**
     * True for an attribute value that names nothing: null, empty, blank or "@null".
     */
    public static boolean isEmpty(String value) {
        // The value is trimmed before comparing, so " @null " also counts as empty; the null check
        // comes before any trim.
        return value == null || value.trim().isEmpty() || "@null".equals(value.trim());
    }
}
