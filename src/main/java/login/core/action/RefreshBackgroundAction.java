/*
 * Action with no payload: it passes an empty string to PayloadHolder, so receivers act on its type
 * alone.
 */
package login.core.action;

import app.lifecycle.PayloadHolder;

/**
 * Asks the welcome background presenter to show the background images again (bundled ones at
 * once, cached ad images when enough of them are on disk).
 */
public final class RefreshBackgroundAction extends PayloadHolder<Object> {
    public RefreshBackgroundAction() {
        super("");
    }
}
