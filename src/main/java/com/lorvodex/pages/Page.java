/*
 * Stores the link given by the subclass constructor and hands it out read-only.
 */
package com.lorvodex.pages;

/**
 * A page that can be opened by link: the link comes from {@link #getUrl()} and the page's own
 * fields become the opened page's extras (see PageExtensions.toBundle), each under its field
 * name.
 */
public abstract class Page {
    /**
     * transient keeps the link out of Java serialization and out of serializers that honour the
     * modifier.
     */
    private final transient String url;

    protected Page(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }
}
