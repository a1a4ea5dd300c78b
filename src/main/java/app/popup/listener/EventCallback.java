/*
 * Single-method callback contract notified through a no-argument onEvent, returning nothing.
 */
package app.popup.listener;

public interface EventCallback {
    void onEvent();
}
