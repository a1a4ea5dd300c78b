package app.progress;

public interface ProgressDisplay extends MessageSink {
    /**
     * Convenience overload that shows progress with an empty message.
     */
    default void showProgress() {
        showProgress("");
    }
    void showProgress(String message);
    void hideProgress();
}
