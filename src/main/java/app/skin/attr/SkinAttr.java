/*
 * Pairs a resource id with a string value; handlers resolve skin resources by the id and test the
 * value against "drawable".
 */
package app.skin.attr;

/**
 * 缓存属性Id和属性值
 */
public class SkinAttr {
    public int resId;
    public String value;

    public SkinAttr(int resId, String value) {
        this.resId = resId;
        this.value = value;
    }

    public int getResId() {
        return resId;
    }

    public String getValue() {
        return value;
    }
}
