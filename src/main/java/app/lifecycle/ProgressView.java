/*
 * Adds showing and hiding a progress indicator to message display, plus a static helper that calls
 * showProgress with an optional default message.
 */
package app.lifecycle;

/**
 * classDescription: 负责显示和关闭进度
 */
public interface ProgressView extends MessageView {

    void showProgress(String msg);

    void hideProgress();

    final class ProgressViewDefaults {
        /**
         * Bit 1 of mask means msg was not supplied, and msg then becomes an empty string: mask 1
         * shows "" while mask 0 shows msg; a non-null prev is rejected.
         */
        public static void showProgress(ProgressView view, String msg, int mask, Object prev) {
            if (prev != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, " +
                                "function: showProgress");
            } else {
                if ((mask & 1) != 0) {
                    msg = "";
                }
                view.showProgress(msg);
            }
        }
    }
}
