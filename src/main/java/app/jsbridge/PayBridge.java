/*
 * Starts payments asked for by web pages and reports each outcome to a callback as a JsonObject
 * whose "result" is 0 for success or -1 for failure. payByChannel reads the channel from
 * PaymentParams and hands off to the Alipay or WeChat path. Both paths record a
 * "webview_pay_bridge" trace, then call the shared PayHelper with a PayDialogListener that turns
 * success or error into "result" and "orderid" and shows or hides a progress dialog. Requests with
 * an unknown channel are traced as "PayError" and answered with -1. payByUrl is separate and opens
 * the URL only when WeChat pay is supported.
 */
package app.jsbridge;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.lorvodex.xhs.pay.lib.R;
import com.lorvodex.xhstheme.arch.BaseActivity;

import java.util.Map;

import app.apm.ApmEventBuilder;
import app.apm.ApmEventType;
import app.common.util.ActivityAliveChecker;
import app.notification.style.ToastUtils;
import l.f0.u1.pay.ui.PayDialogListener;
import l.f0.u1.pay.ui.PayHelper;
import app.rennezo.wx.PayAppChecker;
import app.webview.bridge.PaymentParams;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final  class PayBridge {
    /**
     * One PayHelper serves every payment started through this bridge, for the URL path and both
     * channel paths.
     */
    public final PayHelper payManager = new PayHelper();

    static {
        new Companion(null);
    }

    /**
     * When WeChat pay is not supported, the user sees a toast and the URL is not opened. No
     * callback exists on this path, so the page gets no result either way.
     */
    public final void payByUrl(Activity activity, String url) {
        if (!PayAppChecker.isWxPaySupported(activity)) {
            ToastUtils.showToast(R.string.rennezo_not_support_weixin_pay);
        } else {
            payManager.openWebPage(activity, url);
        }
    }

    /**
     * A null paymentParams is answered at once with result -1 and no trace. getChannel() must not
     * return null, because hashCode() is called on it directly.
     */
    public final void payByChannel(Activity activity, PaymentParams paymentParams, Function1<? super JsonObject, Unit> callback) {
        JsonObject object = new JsonObject();
        if (paymentParams == null) {
            object.addProperty("result", -1);
            callback.invoke(object);
        } else {
            String channel = paymentParams.getChannel();
            // The hash only narrows the case and equals() confirms it, since different strings can
            // share a hash. A matched channel returns from inside its case, so only unmatched
            // channels reach the error trace below. For example, "unionPay" ends with a "PayError"
            // trace of "invalid_channel" and result -1.
            switch (channel.hashCode()) {
                case -1414991318:
                    if (channel.equals("aliPay")) {
                        this.payWithAliPay(activity, paymentParams.getOrderId(), paymentParams.getBizChannel(), paymentParams.getBizData(), paymentParams.getChannel(), callback);
                        return;
                    }
                    break;
                case 330568610:
                    if (channel.equals("wechatPay")) {
                        this.payWithWeChat(activity, paymentParams.getOrderId(), paymentParams.getBizChannel(), paymentParams.getBizData(), paymentParams.getChannel(), callback);
                        return;
                    }
            }
            // The error trace carries the request's own order fields rather than "None", so a
            // rejected channel can still be matched to its order.
            this.trackPayError("invalid_channel", paymentParams.getOrderId(), paymentParams.getBizChannel(), paymentParams.getBizData(), paymentParams.getChannel());
            object.addProperty("result", -1);
            callback.invoke(object);
        }
    }

    /**
     * The trace is sent before PayHelper is called, so it is recorded even if payment never
     * completes. channel is used only for that trace. Each listener outcome builds a fresh
     * JsonObject, and its "orderid" comes from the listener argument rather than this method's
     * orderId.
     */
    public final void payWithAliPay(final Activity activity, String orderId, final String businessType, String bizData, final String channel, final Function1<? super JsonObject, Unit> callback) {
        this.trackPayEvent(channel, orderId, businessType, bizData);
        this.payManager.payWithProgress(activity, orderId, businessType, bizData, (PayDialogListener)(new PayDialogListener() {
            @Override
            public void onPaySuccess(String orderId, String businessType) {
                JsonObject json = new JsonObject();
                json.addProperty("result", 0);
                json.addProperty("orderid", orderId);
                callback.invoke(json);
            }

            @Override
            public void onPayError(String orderId, String businessType, String errMessage, Throwable throwable) {
                JsonObject json = new JsonObject();
                json.addProperty("result", -1);
                json.addProperty("orderid", orderId);
                callback.invoke(json);
            }

            @Override
            public void showProgressDialog() {
                // A progress dialog appears only for a BaseActivity host; other activities run the
                // payment with no dialog.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity)activity).showProgressDialog();
                }

            }

            @Override
            public void hideProgressDialog() {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity)activity).hideProgressDialog();
                }

            }
        }));
    }

    /**
     * If the activity is no longer alive, the method returns and callback is never invoked, so the
     * page gets no answer. A null orderId is answered with result -1 and an empty "orderid"
     * string, without a trace.
     */
    public final void payWithWeChat(final Activity activity, String orderId, final String businessType, String bizData, final String channel, final Function1<? super JsonObject, Unit> callback) {
        if (!ActivityAliveChecker.isAlive(activity)) {
            return;
        }

        // A single JsonObject is created before the call and filled by whichever listener outcome
        // runs; addProperty replaces an existing key rather than adding a second one.
        final JsonObject json = new JsonObject();
        if (orderId == null) {
            json.addProperty("result", -1);
            json.addProperty("orderid", "");
            callback.invoke(json);
        } else {
            this.trackPayEvent(channel, orderId, businessType, bizData);
            this.payManager.payWithWeChatResult(activity, orderId, businessType, bizData, (PayDialogListener)(new PayDialogListener() {
                @Override
                public void onPaySuccess(String orderId, String businessType) {
                    json.addProperty("result", 0);
                    json.addProperty("orderid", orderId);
                    callback.invoke(json);
                }

                @Override
                public void onPayError(String orderId, String businessType, String errMessage, Throwable throwable) {
                    json.addProperty("result", -1);
                    json.addProperty("orderid", orderId);
                    callback.invoke(json);
                }

                @Override
                public void showProgressDialog() {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity)activity).showProgressDialog();
                    }

                }

                @Override
                public void hideProgressDialog() {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity)activity).hideProgressDialog();
                    }

                }
            }));
        }
    }

    /**
     * Sends a custom APM trace named "webview_pay_bridge". businessType is stored under the key
     * "bizChannel", which is the name the trace uses for it.
     */
    public final void trackPayEvent(final String channel, final String orderId, final String businessType, final String bizData) {
        ApmEventBuilder eventBuilder = new ApmEventBuilder();
        eventBuilder.setType(ApmEventType.CUSTOM_EVENT_TRACE);
        ApmEventBuilder.TraceParamsBuilder traceParams = new ApmEventBuilder.TraceParamsBuilder();
        traceParams.setTraceName("webview_pay_bridge");
        traceParams.setParams(MapsKt.mapOf(new Pair[]{TuplesKt.to("channel", channel), TuplesKt.to("orderId", orderId), TuplesKt.to("bizChannel", businessType), TuplesKt.to("bizData", bizData)}));
        eventBuilder.setTraceParams(traceParams);
        eventBuilder.send();
    }

    /** A "PayError" trace of a call that never reached an order: every order field is "None". */
    public final void trackPayError(String essmsg) {
        trackPayError(essmsg, "None", "None", "None", "None");
    }

    /**
     * Builds the "PayError" trace map: "api" is always "None" and "clientsource" is always "APP".
     * orderId goes under "oid", bizChannel under "order_channel", channel under "payment_type" and
     * bizData under "biz_data".
     */
    public final void trackPayError(String essmsg, String orderId, String bizChannel, String bizData, String channel) {
        Map trackContent = MapsKt.mapOf(new Pair[]{TuplesKt.to("description", essmsg), TuplesKt.to("api", "None"), TuplesKt.to("oid", orderId), TuplesKt.to("order_channel", bizChannel), TuplesKt.to("payment_type", channel), TuplesKt.to("biz_data", bizData), TuplesKt.to("clientsource", "APP")});
        ApmEventBuilder eventBuilder = new ApmEventBuilder();
        eventBuilder.setType(ApmEventType.CUSTOM_EVENT_TRACE);
        ApmEventBuilder.TraceParamsBuilder traceParams = new ApmEventBuilder.TraceParamsBuilder();
        traceParams.setTraceName("PayError");
        traceParams.setParams(trackContent);
        eventBuilder.setTraceParams(traceParams);
        eventBuilder.send();
    }

    /**
     * Bits 2, 4, 8 and 16 of mask replace orderId, bizChannel, bizData and channel with "None". No
     * bit is checked for essmsg, and marker is ignored. For example, mask 6 (2|4) resets orderId
     * and bizChannel but passes bizData and channel through unchanged.
     */
    public static void trackPayError$default(PayBridge payBridge, String essmsg, String orderId, String bizChannel, String bizData, String channel, int mask, Object marker) {
        if ((mask & 2) != 0) {
            orderId = "None";
        }

        if ((mask & 4) != 0) {
            bizChannel = "None";
        }

        if ((mask & 8) != 0) {
            bizData = "None";
        }

        if ((mask & 16) != 0) {
            channel = "None";
        }

        payBridge.trackPayError(essmsg, orderId, bizChannel, bizData, channel);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
