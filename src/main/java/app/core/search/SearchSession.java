/*
 * A singleton counter guarded by its own lock. onSearch adds one, reset sets it to zero and
 * getSearchCount reads it, so concurrent searches are all counted.
 */
package app.core.search;

/**
 * What one search session has done so far: the number of searches made in it.
 */
public final class SearchSession {

    public static final SearchSession INSTANCE = new SearchSession();

    private int searchCount;

    private SearchSession() {
    }

    public synchronized void reset() {
        searchCount = 0;
    }

    public synchronized void onSearch() {
        searchCount++;
    }

    public synchronized int getSearchCount() {
        return searchCount;
    }
}
