/*
 * A singleton holding one volatile word. update stores null as empty, so getWord never returns
 * null, and other threads see the latest value.
 */
package app.core.search;

/**
 * The word the search pages start from (the one shown in the search box); opening the search
 * afresh clears it.
 */
public final class ContentHost {

    public static final ContentHost INSTANCE = new ContentHost();

    private volatile String word = "";

    private ContentHost() {
    }

    public void update(String word) {
        this.word = word != null ? word : "";
    }

    public String getWord() {
        return word;
    }
}
