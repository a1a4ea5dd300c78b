/*
 * Single-method callback, onLastItemVisible, taking no arguments and returning nothing.
 */
package app.ui.footer;

public interface OnLastItemVisibleListener {
    void onLastItemVisible();
}
