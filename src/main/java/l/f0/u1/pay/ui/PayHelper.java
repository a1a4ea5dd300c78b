/*
 * Adapts the pay module's callbacks to a screen's PayDialogListener for three flows: Alipay
 * through a PayCallback, WeChat Pay through an order callback plus a result callback registered
 * with PayCallbackHub, and Alipay with an order string the caller built. Progress is shown when
 * the order request starts and hidden when it ends, whether it succeeded or failed. The order id
 * and business type captured at the call go with every success or error. A separate method opens a
 * WeChat web page and reports no result.
 */
package l.f0.u1.pay.ui;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.OpenWebview;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.rennezo.wx.PayCallbackHub;
import l.f0.u1.pay.callback.PayCallback;
import l.f0.u1.pay.callback.PayUiCallback;

/**
 * Starts a payment for a screen and reports it through a {@link PayDialogListener}: progress while
 * the order is requested, then success only when the payment app confirmed the payment. The
 * payment itself runs through {@link l.f0.u1.pay.PayHelper}.
 */
public final class PayHelper {

    /**
     * Pays the order with Alipay. A payment Alipay reports as still waiting is neither success nor
     * error: the order's final state comes from the server.
     */
    public final void payWithProgress(final Activity activity, final String orderId, final String businessType, String bizData,
                                      final PayDialogListener listener) {
        // The anonymous PayCallback keeps PayCallback's defaults. An order failure therefore hides
        // progress and then reaches onOrderError, and a payment that succeeds or fails reaches
        // onSuccess or onError before onComplete.
        l.f0.u1.pay.PayHelper.payByAlipayUnion(activity, orderId, businessType, bizData, new PayCallback() {
            @Override
            public void onShow() {
                listener.showProgressDialog();
            }

            @Override
            public void onHide() {
                listener.hideProgressDialog();
            }

            // Left empty, so a waiting payment, which only calls onComplete, reports nothing;
            // success and error are handled in their own hooks.
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String resultStatus, String error) {
                // Only the error text is passed on: resultStatus is dropped and no throwable is
                // given.
                listener.onPayError(orderId, businessType, error, null);
            }

            @Override
            public void onSuccess(String resultJson) {
                listener.onPaySuccess(orderId, businessType);
            }

            @Override
            public void onOrderError(String msg) {
                listener.onPayError(orderId, businessType, msg, null);
            }
        });
    }

    /**
     * Pays the order with WeChat Pay. The result arrives later from WeChat (through
     * WXPayEntryActivity); only errCode 0 counts as paid, -2 is a user cancel.
     */
    public final void payWithWeChatResult(Activity activity, final String orderId, final String businessType, String bizData,
                                          final PayDialogListener listener) {
        // Built before the order is requested, so this one instance carries this order's id and
        // business type to whatever result WeChat returns later.
        final WeChatResultCallback resultCallback = new WeChatResultCallback(orderId, businessType, listener);
        l.f0.u1.pay.PayHelper.payByWeixin(activity, orderId, businessType, bizData, new PayUiCallback() {
            @Override
            public void onOrderStart() {
                listener.showProgressDialog();
            }

            @Override
            public void onOrderSuccess() {
                listener.hideProgressDialog();
                // Registered only once the request goes to WeChat, so a failed order never
                // receives the result of a later payment.
                PayCallbackHub.INSTANCE.addCallback(resultCallback);
            }

            @Override
            public void onOrderFail(String msg) {
                // Progress is hidden before the error, in the same order as PayCallback's
                // order-failure default.
                listener.hideProgressDialog();
                listener.onPayError(orderId, businessType, msg, null);
            }
        });
    }

    /**
     * Pays an order string prepared by the caller (e.g. a web page) with Alipay.
     */
    public final void payWithCallback(Activity activity, String orderInfo, PayCallback callback) {
        // No order id or business type is known here, so the caller's own PayCallback receives the
        // raw order and payment events.
        l.f0.u1.pay.PayHelper.payByAlipay(activity, orderInfo, null, "", "", callback, true);
    }

    /**
     * Opens a WeChat Pay page (e.g. a contract or pay-by-URL page) inside WeChat. The caller checks
     * that WeChat Pay is supported.
     */
    public final void openWebPage(Activity activity, String url) {
        // The same app id as the other WeChat Pay requests (l.f0.u1.pay.PayHelper.sendPayRequest).
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // OpenWebview.Req asks WeChat to load the URL itself; no result comes back to this class.
        OpenWebview.Req req = new OpenWebview.Req();
        req.url = url;
        wxApi.sendReq(req);
    }

    /**
     * Result handler for one WeChat Pay order, registered with PayCallbackHub once the order
     * request succeeds. It turns a PayResp into the listener's success or error and reports at
     * most once.
     */
    private static final class WeChatResultCallback implements PayCallbackHub.Callback2 {
        private final String orderId;
        private final String businessType;
        private final PayDialogListener listener;
        /**
         * Set on the first result, so a repeated or late PayResp cannot report this order a second
         * time.
         */
        private boolean delivered;

        WeChatResultCallback(String orderId, String businessType, PayDialogListener listener) {
            this.orderId = orderId;
            this.businessType = businessType;
            this.listener = listener;
        }

        @Override
        public void onResult(PayResp payResp) {
            if (delivered) {
                return;
            }
            delivered = true;
            // errCode 0 means paid. -2 means the user cancelled and is reported with a fixed
            // message. Any other code passes on WeChat's errStr as the message.
            if (payResp.errCode == BaseResp.ErrCode.ERR_OK) {
                listener.onPaySuccess(orderId, businessType);
            } else if (payResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.onPayError(orderId, businessType, "user cancel", null);
            } else {
                listener.onPayError(orderId, businessType, payResp.errStr, null);
            }
        }
    }
}
