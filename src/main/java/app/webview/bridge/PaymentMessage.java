/*
 * Bridge message carrying PaymentParams, with no null checks on either value.
 */
package app.webview.bridge;

public final class PaymentMessage extends BridgeMessage<PaymentParams> {
    public PaymentMessage(PaymentParams data, String callback) {
        super(data, callback);
    }
}
