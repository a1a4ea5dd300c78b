package app.matrix.service;

/**
 * What the index tab bar offers other pages through the comm bridge.
 */
public interface ServiceProvider {
    /**
     * Shows or hides the red dot on the "me" tab.
     */
    void updateMeRedDot(boolean visible);
}
