/*
 * Folds the order and result callbacks into six simpler hooks through default methods. Order start
 * and order success show and hide progress, and an order failure hides progress before
 * onOrderError. Every payment outcome ends with onComplete, after onSuccess or onError when there
 * is one.
 */
package l.f0.u1.pay.callback;

/**
 * One callback for a whole payment (order request and payment): show and hide progress around the
 * order request, an order error, the payment's success or error, and completion of the payment
 * flow (paid, failed or still waiting).
 */
public interface PayCallback extends PayUiCallback, PayResultCallback {
    void onShow();

    void onHide();

    void onComplete();

    void onError(String resultStatus, String error);

    void onSuccess(String resultJson);

    void onOrderError(String msg);

    @Override
    default void onOrderStart() {
        onShow();
    }

    @Override
    default void onOrderSuccess() {
        onHide();
    }

    @Override
    default void onOrderFail(String msg) {
        onHide();
        onOrderError(msg);
    }

    @Override
    default void onPaySuccess(String result) {
        onSuccess(result);
        onComplete();
    }

    @Override
    default void onPayWaiting() {
        onComplete();
    }

    @Override
    default void onPayFail(String resultStatus, String error) {
        onError(resultStatus, error);
        onComplete();
    }
}
