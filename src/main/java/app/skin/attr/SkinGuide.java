/*
 * Declares two getters an implementer fills in, one returning an int and one a String.
 */
package app.skin.attr;

/**
 * 通过实现可以返回自定义字段
 */
public interface SkinGuide {

    int getSKinGuideExp();

    String getSkinPageEnd();
}
