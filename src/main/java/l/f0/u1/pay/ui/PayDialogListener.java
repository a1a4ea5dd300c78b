/*
 * Callbacks a pay screen implements. Only onPayFailed has a default, which reports a payment that
 * never happened exactly like an error, so a screen that does not override it gets both through
 * onPayError.
 */
package l.f0.u1.pay.ui;

/**
 * What a pay screen hears about a payment it started: progress to show and hide, and the final
 * success or error for the order.
 */
public interface PayDialogListener {
    void onPaySuccess(String orderId, String businessType);

    void onPayError(String orderId, String businessType, String errMessage, Throwable throwable);

    void showProgressDialog();

    void hideProgressDialog();

    /**
     * A payment that did not take place (e.g. the channel dialog was closed), reported as an error.
     */
    default void onPayFailed(String orderId, String businessType, String errMessage, Throwable throwable) {
        onPayError(orderId, businessType, errMessage, throwable);
    }
}
