/*
 * The order request steps: a start, then a success or a failure with a message.
 */
package l.f0.u1.pay.callback;

/**
 * Progress of the server order request that precedes a payment.
 */
public interface PayUiCallback {
    void onOrderStart();

    void onOrderSuccess();

    void onOrderFail(String msg);
}
