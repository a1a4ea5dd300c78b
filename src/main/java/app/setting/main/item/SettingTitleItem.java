package app.setting.main.item;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Single-title row used for most settings entries. The no-argument constructor gives an empty
 * title.
 */
public final class SettingTitleItem {
    public String title;

    public SettingTitleItem() {
        this(null, 1, null);
    }

    public SettingTitleItem(String str) {
        super();
        this.title = str;
    }

    // Kotlin default-argument form: bit 0 of the mask selects an empty title
    public SettingTitleItem(String str, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? "" : str);
    }

    public final String getTitle() {
        return this.title;
    }
}
