/*
 * An immutable value for the footer row, compared by both fields. Two items with the same loading
 * flag and text resource are equal and hash alike.
 */
package app.loading.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The footer row of a paged list: a spinner while the next page loads, or, when loading is false,
 * the note that there is nothing more. noMoreText is the string resource of that note; 0 takes the
 * footer's own text.
 */
public final class LoadingItem {
    private final boolean loading;
    private final int noMoreText;

    public LoadingItem(boolean loading, int noMoreText) {
        this.loading = loading;
        this.noMoreText = noMoreText;
    }

    /**
     * Default-argument form: bit 1 of mask takes noMoreText 0.
     */
    public LoadingItem(boolean loading, int noMoreText, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 with noMoreText 5 gives an item with 0, while mask 0 keeps 5. No
        // other bit of mask is read.
        this(loading, (mask & 2) != 0 ? 0 : noMoreText);
    }

    public boolean getLoading() {
        return loading;
    }

    public int getNoMoreText() {
        return noMoreText;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LoadingItem)) {
            return false;
        }
        LoadingItem that = (LoadingItem) other;
        return loading == that.loading && noMoreText == that.noMoreText;
    }

    @Override
    public int hashCode() {
        // For example, loading true with text 7 hashes to 38, and loading false with text 7 hashes
        // to 7.
        return (loading ? 1 : 0) * 31 + noMoreText;
    }
}
