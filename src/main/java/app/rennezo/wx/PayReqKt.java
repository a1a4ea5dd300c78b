/*
 * Builds the WeChat SDK's PayReq from an OrderPayRequest. Partner, prepay, nonce, timestamp,
 * package and signature fields are copied one to one, and the app id is fixed.
 */
package app.rennezo.wx;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.lorvodex.xhs.pay.lib.entities.OrderPayRequest;

import kotlin.jvm.internal.Intrinsics;

public final class PayReqKt {
    public static final PayReq toPayReq(OrderPayRequest orderPayRequest) {
        Intrinsics.checkParameterIsNotNull(orderPayRequest, "$this$toPayReq");
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.partnerId = orderPayRequest.getPartnerid();
        payReq.prepayId = orderPayRequest.getPrepayid();
        payReq.nonceStr = orderPayRequest.getNoncestr();
        payReq.timeStamp = orderPayRequest.getTimestamp();
        payReq.packageValue = orderPayRequest.getPack();
        // Values are copied as given with no checks, so a null field reaches the SDK unchanged.
        payReq.sign = orderPayRequest.getSign_result();
        return payReq;
    }
}
