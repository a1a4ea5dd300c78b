/*
 * A screen implements this so the one-tap login code can toggle its loading state and read its
 * page code without knowing its class.
 */
package app.core.quicklogin.base;

/**
 * The one-tap login view: it shows the request running and names its page for tracking.
 */
public interface QuickLoginLoadingView {

    void showLoading();

    /**
     * sendFail is true when the login did not go through and the button may be pressed again.
     */
    void hideLoading(boolean sendFail);

    String getPageCode();
}
