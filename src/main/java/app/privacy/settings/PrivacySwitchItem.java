/*
 * Immutable value for one privacy switch row, keyed by its text and turned into 0 or 1. equals and
 * hashCode use text and checked, so two rows with the same label and state are equal.
 */
package app.privacy.settings;

/**
 * A switch row of the privacy settings. The row's text is also its key: the repository maps it to
 * the privacy field it stands for. The value sent for it is 1 when checked, else 0.
 */
public final class PrivacySwitchItem {
    public final String text;
    public final boolean checked;

    public PrivacySwitchItem(String text, boolean checked) {
        this.text = text;
        this.checked = checked;
    }

    public final String getText() {
        return text;
    }

    public final boolean isChecked() {
        return checked;
    }

    /**
     * The same string as getText, so changing the row's text changes the key the repository looks
     * up.
     */
    public final String getKey() {
        return text;
    }

    public final int getValue() {
        return checked ? 1 : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrivacySwitchItem)) {
            return false;
        }
        PrivacySwitchItem that = (PrivacySwitchItem) other;
        return checked == that.checked && (text == null ? that.text == null : text.equals(that.text));
    }

    @Override
    public int hashCode() {
        // Example: a null text that is checked hashes to 0 * 31 + 1 = 1.
        return (text != null ? text.hashCode() : 0) * 31 + (checked ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PrivacySwitchItem(text=" + text + ", checked=" + checked + ")";
    }
}
