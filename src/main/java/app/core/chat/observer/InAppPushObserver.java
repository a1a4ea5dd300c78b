/*
 * A single-method callback, so a lambda can serve as the observer.
 */
package app.core.chat.observer;

/**
 * Told when an in-app push of the business tag it was registered for is shown.
 */
public interface InAppPushObserver {

    void observeInAppPushShowing(String title, String content, String icon, String link);
}
