/*
 * A singleton list of words, with every method synchronized on the instance.
 */
package app.core.search.store;

import java.util.ArrayList;
import java.util.List;

/**
 * The words searched in the current search session, newest last; a fresh search clears them.
 */
public final class SearchStore {

    public static final SearchStore INSTANCE = new SearchStore();

    private final List<String> words = new ArrayList<>();

    private SearchStore() {
    }

    public synchronized void add(String word) {
        // Duplicates and null are kept as given.
        words.add(word);
    }

    public synchronized List<String> getWords() {
        // Returns a copy, so callers can iterate over it or change it without the lock and without
        // affecting the store.
        return new ArrayList<>(words);
    }

    public synchronized void clear() {
        words.clear();
    }
}
