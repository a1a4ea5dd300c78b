/*
 * Lifecycle hooks the OAuth dialog calls: show, confirm, cancel, dismiss.
 */
package webview.oauth;

public interface OAuthDialogCallback {
    void onShow();

    void onConfirm();

    void onCancel();

    void onDismiss();
}
