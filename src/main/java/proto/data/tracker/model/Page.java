/*
 * Wraps a single PageInstance set at construction; no check is made, so a null instance is kept as
 * given.
 */
package proto.data.tracker.model;

import app.proto.model.PageInstance;

/** The page part of a tracked event. */
public final class Page {

    private final PageInstance pageInstance;

    public Page(PageInstance pageInstance) {
        this.pageInstance = pageInstance;
    }

    public PageInstance getPageInstance() {
        return pageInstance;
    }
}
