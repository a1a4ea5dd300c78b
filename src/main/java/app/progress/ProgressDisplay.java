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

    /**
     * The static form of the default method, for callers compiled against it: mask bit 1 means
     * the message was left out.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void showProgress(ProgressDisplay display, String message, int mask, Object marker) {
            display.showProgress((mask & 1) != 0 ? "" : message);
        }
    }
}
