/*
 * Declares the five callbacks a share flow calls. DefaultImpls holds static show and dismiss
 * handlers that take the callback and do nothing, which implementations can delegate to.
 */
package lib.core.share;

/**
 * Told what became of a share: the share view showing and closing, and the outcome for the
 * channel (cancelled, failed with a code, succeeded).
 */
public interface ShareCallback {
    void onShareViewShow();

    void onShareViewDismiss();

    void onCancel(int shareType);

    /**
     * failCode is the flow's own number, such as ShareDialogHelper.FAIL_NO_NOTE.
     */
    void onFail(int failCode, int shareType);

    void onSuccess(int shareType);

    /** What an implementation does when it has nothing of its own to do on show and dismiss. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onShow(ShareCallback callback) {
        }

        public static void onDismiss(ShareCallback callback) {
        }
    }
}
