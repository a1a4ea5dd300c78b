/*
 * Holds only the FootViewListener callback type for the load-more footer of lists; the class
 * itself cannot be instantiated.
 */
package app.view.list.loadmore;

/**
 * Load-more support of the lists.
 */
public final class LoadMoreHelper {

    private LoadMoreHelper() {
    }

    /**
     * Told when the footer of a list is attached to or detached from the window, so a loading
     * animation can start and stop with it.
     */
    public interface FootViewListener {
        void onAttachStateChanged(boolean attached);
    }
}
