/*
 * Holds the label text of one arrow row and gives it value semantics. Equals, hashCode and
 * toString all derive from the single text field, so two beans with equal text compare and hash
 * alike.
 */
package app.privacy.settings;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacySettingsArrowBean {

    public String text;

    public final String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PrivacySettingsArrowBean) && Intrinsics.areEqual((Object) this.text, (Object) ((PrivacySettingsArrowBean) obj).text);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.text;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "PrivacySettingsArrowBean(text=" + this.text + ")";
    }

    public PrivacySettingsArrowBean(String str) {
        // Rejects null at construction, so text starts non-null; the public field can still be
        // reassigned later.
        Intrinsics.checkParameterIsNotNull(str, "text");
        this.text = str;
    }
}
