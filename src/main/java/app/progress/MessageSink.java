/*
 * A single-method sink for one text message, extended by ProgressDisplay.
 */
package app.progress;

public interface MessageSink {
    void showMessage(String message);
}
