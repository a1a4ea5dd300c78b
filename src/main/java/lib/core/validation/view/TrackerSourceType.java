/*
 * Three record sources, each with the short label read through getDisplayName.
 */
package lib.core.validation.view;

/** Where a tracker record shown by the validation view came from. */
public enum TrackerSourceType {
    TYPE_MOBILE("native"),
    TYPE_H5("h5"),
    TYPE_RN("rn");

    private final String displayName;

    TrackerSourceType(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
