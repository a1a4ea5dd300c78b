/*
 * Extends the fragment lifecycle scope contract with a visibility setter and a refresh request.
 */
package app.lifecycle;

public interface FragmentCallbacks extends FragmentLifecycle {
    void setVisible(boolean isVisible);

    void refresh();
}
