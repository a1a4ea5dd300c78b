/*
 * Holds a skin name and index as a plain pair; the public fields and the getters read the same
 * values, and nothing checks them.
 */
package app.theme.skin.support.attr;

/**
 * The skin a view was last drawn with, kept in the view's tag (R.id.xhs_theme_skin_current).
 */
public class SkinTag {
    public String skinName;
    public int skinIndex;

    public SkinTag(String skinName, int skinIndex) {
        this.skinName = skinName;
        this.skinIndex = skinIndex;
    }

    public String getSkinName() {
        return skinName;
    }

    public int getSkinIndex() {
        return skinIndex;
    }
}
