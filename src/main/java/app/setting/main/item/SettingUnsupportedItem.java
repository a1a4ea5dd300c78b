/*
 * A single-title row model. SettingPresenter uses it for the privacy row when DeviceUtil reports
 * an SDK below Q. The no-argument constructor passes mask 1, which gives an empty title instead of
 * null.
 */
package app.setting.main.item;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingUnsupportedItem {
    public String title;

    public SettingUnsupportedItem() {
        this(null, 1, null);
    }

    public SettingUnsupportedItem(String str) {
        super();
        this.title = str;
    }

    // Kotlin default-argument form: bit 0 of the mask selects an empty title
    public SettingUnsupportedItem(String str, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? "" : str);
    }

    public final String getTitle() {
        return this.title;
    }
}
