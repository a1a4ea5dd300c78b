package app.theme.skin.support.attr;

/**
 * The skin a view was last painted with, kept in the view's tag: the skin's name and its index.
 */
public final class SkinTag {

    public final String skinName;
    public final int skinIndex;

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

    @Override
    public String toString() {
        return "SkinTag(skinName=" + skinName + ", skinIndex=" + skinIndex + ")";
    }
}
