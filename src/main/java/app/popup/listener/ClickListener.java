/*
 * Single-method callback contract notified through a no-argument onClick, returning nothing.
 */
package app.popup.listener;

public interface ClickListener {
    void onClick();
}
