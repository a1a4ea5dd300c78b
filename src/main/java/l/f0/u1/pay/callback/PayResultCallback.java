/*
 * Implemented by PayCallback, whose defaults map each of these three outcomes onto its own hooks.
 */
package l.f0.u1.pay.callback;

/**
 * Outcome of a payment in the payment app. Waiting means the payment app has not confirmed yet
 * (Alipay status 8000): it is neither paid nor failed.
 */
public interface PayResultCallback {
    void onPaySuccess(String result);

    void onPayWaiting();

    void onPayFail(String resultStatus, String error);
}
