/*
 * Builds skin attribute strings in two separate forms and pools instances for reuse. The setter
 * methods fill attrMap with values shaped "attrId-attrName", and toAttrString joins them as
 * "key:value" pairs separated by "|". addStyle instead appends "key:attrId" pairs straight onto
 * styleString, which attrMap never sees. Callers obtain an instance, add entries and read the
 * string, then recycle it. Recycling clears both attrMap and styleString before the builder
 * returns to the static pool.
 */
package app.skin.attr;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedList;

import skin.settings.SkinSettings;

/**
 * 换肤属性字符串构建器
 */
public class StyleBuilder {

    /**
     * Keyed by attribute slot; putting the same key twice keeps only the last value, and HashMap
     * iteration order sets the order of pairs in toAttrString.
     */
    public HashMap<String, String> attrMap = new HashMap<>();

    /**
     * Stays null until ensureInitialized or the first recycle creates it; holds at most two
     * builders, reused last-in first-out because push and poll both work on the head.
     */
    public static LinkedList<StyleBuilder> pool;
    /**
     * Held per builder: addStyle on this instance appends here, and recycle of this instance
     * empties it.
     */
    public String styleString = "";

    /**
     * 获取一个实例
     */
    public static StyleBuilder obtain() {
        // Before any pool exists, every call returns a fresh builder.
        if (pool == null) {
            return new StyleBuilder();
        }
        // poll gives null on an empty pool, which falls through to a fresh builder.
        StyleBuilder pooled = pool.poll();
        if (pooled != null) {
            return pooled;
        }
        return new StyleBuilder();
    }

    /**
     * Creates the (empty) pool, so builders recycled from now on are kept for reuse.
     */
    public static void ensureInitialized() {
        if (pool == null) {
            pool = new LinkedList<>();
        }
    }

    /**
     * 回收重复使用
     */
    public static void recycle(StyleBuilder builder) {
        // Clears both kinds of state so a reused builder starts empty; reset alone would leave
        // styleString intact.
        builder.reset();
        builder.styleString = "";
        // Creates the pool on demand, so recycling keeps builders even if ensureInitialized was
        // never called.
        if (pool == null) {
            pool = new LinkedList<>();
        }
        // Only two recycled builders are kept; any further ones are dropped and left to the
        // garbage collector.
        if (pool.size() < 2) {
            pool.push(builder);
        }
    }

    /**
     * obtain实例,然后设置属性
     */
    public StyleBuilder addStyle(String key, int attrId) {
        appendStyleEntry(key, attrId);
        return this;
    }

    /**
     * Rebuilds styleString and adds a "|" only when it already has content: "" then ("a", 1) gives
     * "a:1", and a following ("b", 2) gives "a:1|b:2". A repeated key is appended again rather
     * than replaced.
     */
    public final void appendStyleEntry(String key, int attrId) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(styleString)) {
            stringBuilder.append(styleString).append("|");
        }
        stringBuilder.append(key).append(":").append(attrId);
        styleString = stringBuilder.toString();
    }

    /**
     * 得到手动添加的样式结果
     */
    public String getStyleString() {
        // Reflects only addStyle calls; entries written to attrMap by the setters never appear
        // here.
        return styleString;
    }


    /**
     * 格式化SKin_attr的value值.  attrId-attrName
     */
    public final String formatValue(String attrId, String attrName) {
        // Joins with "-" and escapes nothing, so ("5", "title") gives "5-title", and a name that
        // itself contains "-" or "|" is written unchanged.
        StringBuilder builder = new StringBuilder();
        builder.append(attrId).append("-").append(attrName);
        return builder.toString();
    }

    /**
     * 以任意key设置属性
     */
    public StyleBuilder setAttr(String key, int attrId, String attrName) {
        // Names that SkinSettings reports as private are dropped silently, leaving any earlier
        // value under the same key untouched.
        if (SkinSettings.isPrivateAttr(attrName)) {
            return this;
        }
        String value = formatValue(String.valueOf(attrId), attrName);
        // Replaces any previous value stored for this key.
        attrMap.put(key, value);
        return this;
    }

    /**
     * Sets an attribute registered by name (a skin entry of the application) under its own name.
     */
    public StyleBuilder putAttr(String key, int attrId, String attrName) {
        return setAttr(key, attrId, attrName);
    }

    /**
     * Stored under "android_background", a key separate from the one setBackground uses, so both
     * can be held at once.
     */
    public StyleBuilder setAndroidBackground(int attrId, String attrName) {
        if (SkinSettings.isPrivateAttr(attrName)) {
            return this;
        }
        String key = "android_background";
        String value = formatValue(String.valueOf(attrId), attrName);
        attrMap.put(key, value);
        return this;
    }

    public StyleBuilder setAndroidDivider(int attrId, String attrName) {
        if (SkinSettings.isPrivateAttr(attrName)) {
            return this;
        }
        String key = "android_divider";
        String value = formatValue(String.valueOf(attrId), attrName);
        attrMap.put(key, value);
        return this;
    }


    /**
     * This key matches the attrName that CompoundDrawableSkinHandler checks in both its relative
     * and absolute paths, where it fills slot 3.
     */
    public StyleBuilder setAndroidDrawableBottom(int attrId, String attrName) {
        if (SkinSettings.isPrivateAttr(attrName)) {
            return this;
        }
        String key = "android_drawableBottom";
        String value = formatValue(String.valueOf(attrId), attrName);
        attrMap.put(key, value);
        return this;
    }

    /**
     * "android_drawableEnd" is matched only by CompoundDrawableSkinHandler's relative path, which
     * runs when the TextView already has a start or end drawable.
     */
    public StyleBuilder setAndroidDrawableEnd(int attrId, String attrName) {
        if (SkinSettings.isPrivateAttr(attrName)) {
            return this;
        }
        String key = "android_drawableEnd";
        String value = formatValue(String.valueOf(attrId), attrName);
        attrMap.put(key, value);
        return this;
    }

    /**
     * "android_drawableLeft" is matched only by CompoundDrawableSkinHandler's absolute path, which
     * runs when the TextView has neither a start nor an end drawable.
     */
    public StyleBuilder setAndroidDrawableLeft(int attrId, String attrName) {
        if (SkinSettings.isPrivateAttr(attrName)) {
            return this;
        }
        String key = "android_drawableLeft";
        String value = formatValue(String.valueOf(attrId), attrName);
        attrMap.put(key, value);
        return this;
    }

    /**
     * Like the left key, this is matched only in the absolute path, at slot 2.
     */
    public StyleBuilder setAndroidDrawableRight(int attrId, String attrName) {
        if (SkinSettings.isPrivateAttr(attrName)) {
            return this;
        }
        String key = "android_drawableRight";
        String value = formatValue(String.valueOf(attrId), attrName);
        attrMap.put(key, value);
        return this;
    }

    /**
     * Matched only in the relative path, at slot 0.
     */
    public StyleBuilder setAndroidDrawableStart(int attrId, String attrName) {
        if (SkinSettings.isPrivateAttr(attrName)) {
            return this;
        }
        String key = "android_drawableStart";
        String value = formatValue(String.valueOf(attrId), attrName);
        attrMap.put(key, value);
        return this;
    }

    /**
     * Matched in both the relative and absolute paths, always at slot 1.
     */
    public StyleBuilder setAndroidDrawableTop(int attrId, String attrName) {
        if (SkinSettings.isPrivateAttr(attrName)) {
            return this;
        }
        String key = "android_drawableTop";
        String value = formatValue(String.valueOf(attrId), attrName);
        attrMap.put(key, value);
        return this;
    }

    /**
     * "android_src" and the "src" key written by setSrc are distinct map entries.
     */
    public StyleBuilder setAndroidSrc(int attrId, String attrName) {
        if (SkinSettings.isPrivateAttr(attrName)) {
            return this;
        }
        String key = "android_src";
        String value = formatValue(String.valueOf(attrId), attrName);
        attrMap.put(key, value);
        return this;
    }

    /**
     * Distinct from the key setTextColor writes, so a builder can carry both.
     */
    public StyleBuilder setAndroidTextColor(int attrId, String attrName) {
        if (SkinSettings.isPrivateAttr(attrName)) {
            return this;
        }
        String key = "android_textColor";
        String value = formatValue(String.valueOf(attrId), attrName);
        attrMap.put(key, value);
        return this;
    }

    public StyleBuilder setAndroidTextColorHint(int attrId, String attrName) {
        if (SkinSettings.isPrivateAttr(attrName)) {
            return this;
        }
        String key = "android_textColorHint";
        String value = formatValue(String.valueOf(attrId), attrName);
        attrMap.put(key, value);
        return this;
    }

    public StyleBuilder setBackground(int attrId, String attrName) {
        if (SkinSettings.isPrivateAttr(attrName)) {
            return this;
        }
        String key = "background";
        String value = formatValue(String.valueOf(attrId), attrName);
        attrMap.put(key, value);
        return this;
    }

    public StyleBuilder setSecondTextColor(int attrId, String attrName) {
        if (SkinSettings.isPrivateAttr(attrName)) {
            return this;
        }
        String key = "secondTextColor";
        String value = formatValue(String.valueOf(attrId), attrName);
        attrMap.put(key, value);
        return this;
    }

    public StyleBuilder setSrc(int attrId, String attrName) {
        if (SkinSettings.isPrivateAttr(attrName)) {
            return this;
        }
        String key = "src";
        String value = formatValue(String.valueOf(attrId), attrName);
        attrMap.put(key, value);
        return this;
    }

    public StyleBuilder setTextColor(int attrId, String attrName) {
        if (SkinSettings.isPrivateAttr(attrName)) {
            return this;
        }
        String key = "textColor";
        String value = formatValue(String.valueOf(attrId), attrName);
        attrMap.put(key, value);
        return this;
    }

    public StyleBuilder setTextColorHint(int attrId, String attrName) {
        if (SkinSettings.isPrivateAttr(attrName)) {
            return this;
        }
        String key = "textColorHint";
        String value = formatValue(String.valueOf(attrId), attrName);
        attrMap.put(key, value);
        return this;
    }

    /**
     * 为skin_attr格式化数据
     */
    public String toAttrString() {
        StringBuilder builder = new StringBuilder();

        // Marks whether a separator is needed, so the result never starts with "|".
        boolean first = true;

        for (String key : attrMap.keySet()) {
            String value = attrMap.get(key);
            // Null or empty values are skipped without adding a separator. For example,
            // {"textColor": "5-title"} gives "textColor:5-title", and an empty map gives "".
            if (value == null || value.isEmpty()) {
                continue;
            }
            if (!first) {
                builder.append("|");
            }
            builder.append(key).append(":").append(value);
            first = false;
        }

        return builder.toString();

    }


    /**
     * 是否有添加的属性
     */
    public boolean isEmpty() {
        // Looks at attrMap only, so a builder holding just addStyle entries still reports empty.
        return attrMap.isEmpty();
    }

    /**
     * 重置为空
     */
    public StyleBuilder reset() {
        // Leaves styleString as it is; recycle clears that separately.
        attrMap.clear();
        return this;
    }
}
