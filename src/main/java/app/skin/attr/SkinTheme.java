/*
 * Lists three skin themes, each carrying an index and a suffix that the handlers pass into every
 * ThemeUtils color and drawable lookup.
 */
package app.skin.attr;

/**
 * 换肤索引枚举
 */
public enum SkinTheme {

    SKIN_THEME_DEFAULT(0, ""),
    SKIN_THEME_LIGHT(1, ""),          //通常为浅色主题
    SKIN_THEME_NIGHT(2, "night");     //通常为深色主题

    /**
     * Default and light share the same suffix, so only the night theme's suffix differs from the
     * others.
     */
    SkinTheme(int index, String skin_suffix) {
        this.skin_index = index;
        this.skin_suffix = skin_suffix;
    }

    public int skin_index;
    public String skin_suffix;

    public int getSkin_index() {
        return skin_index;
    }

    public String getSkin_suffix() {
        return skin_suffix;
    }
}
