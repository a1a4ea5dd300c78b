/*
 * Immutable value of four fields, set once in the constructor and compared field by field. equals
 * and hashCode agree, so two states with the same colours and flags are interchangeable as keys or
 * when checking for a change.
 */
package app.storefeed.entities;

/**
 * How the store page wants the top bar drawn: the bar colour, whether the status bar and the search
 * bar use their light style, and the colour of the bar's text and icons.
 */
public final class StoreTopBarState {
    public final int statusBarColor;
    public final boolean statusBarLight;
    public final boolean searchToolBarLight;
    public final int textColor;

    public StoreTopBarState(int statusBarColor, boolean statusBarLight, boolean searchToolBarLight, int textColor) {
        this.statusBarColor = statusBarColor;
        this.statusBarLight = statusBarLight;
        this.searchToolBarLight = searchToolBarLight;
        this.textColor = textColor;
    }

    public final int getStatusBarColor() {
        return statusBarColor;
    }

    public final boolean isStatusBarLight() {
        return statusBarLight;
    }

    public final boolean isSearchToolBarLight() {
        return searchToolBarLight;
    }

    public final int getTextColor() {
        return textColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoreTopBarState)) {
            return false;
        }
        StoreTopBarState that = (StoreTopBarState) other;
        // All four fields take part; instanceof makes a null other return false.
        return statusBarColor == that.statusBarColor && statusBarLight == that.statusBarLight
                && searchToolBarLight == that.searchToolBarLight && textColor == that.textColor;
    }

    @Override
    public int hashCode() {
        // Example: colour 5, light status bar, dark search bar and text 7 give
        // ((5*31+1)*31+0)*31+7 = 149923. Real colour ints may wrap around, which equals does not
        // depend on.
        int result = statusBarColor;
        result = result * 31 + (statusBarLight ? 1 : 0);
        result = result * 31 + (searchToolBarLight ? 1 : 0);
        return result * 31 + textColor;
    }

    @Override
    public String toString() {
        return "StoreTopBarState(statusBarColor=" + statusBarColor + ", statusBarLight=" + statusBarLight
                + ", searchToolBarLight=" + searchToolBarLight + ", textColor=" + textColor + ")";
    }
}
