/*
 * Implemented by the app and handed to LoginManager.init.
 */
package lib.core.login;

/**
 * Tells the login component whether a floating window is on screen, so its own prompts keep
 * out of the way.
 */
public interface FloatingCallback {
    boolean isFloatingShow();
}
