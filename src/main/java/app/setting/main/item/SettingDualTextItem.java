/*
 * A row model holding a left text and a right text. SettingPresenter uses it for the teenager-mode
 * row, with the title on the left and the state label on the right. The no-argument constructor
 * passes mask 3, so both texts become "" rather than null.
 */
package app.setting.main.item;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingDualTextItem {
    public String leftText;
    public String rightText;

    public SettingDualTextItem() {
        this(null, null, 3, null);
    }

    public SettingDualTextItem(String str, String str2) {
        super();
        this.leftText = str;
        this.rightText = str2;
    }

    // Kotlin default-argument form: bits 0 and 1 of the mask select empty texts
    public SettingDualTextItem(String str, String str2, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? "" : str, (i2 & 2) != 0 ? "" : str2);
    }

    public final String getLeftText() {
        return this.leftText;
    }

    public final String getRightText() {
        return this.rightText;
    }
}
