/*
 * Starts payments by three paths: Alipay with a ready order string, WeChat through a server order
 * request and then the WeChat SDK, and a server-backed Alipay path that fetches an order string
 * and then runs the plain Alipay path. Each path builds a tracking map, sends user messages and
 * dot events to the listener from PayStatsRegistry, and notifies a caller-supplied callback. The
 * registry is asked again before every report, and each report is skipped when nothing is
 * registered. Blocking and network work runs off the main thread, and results are handled on the
 * main thread. Subscriptions use the UNBOUND scope, so nothing disposes them when an activity goes
 * away.
 */
package l.f0.u1.pay;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.pay.lib.GoogleIab;
import com.lorvodex.xhs.pay.lib.R;
import com.lorvodex.xhs.pay.lib.entities.AliPayResult;
import com.lorvodex.xhs.pay.lib.entities.OrderPayRequest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import pay.order.OrderInfo;
import pay.order.PayServicesKt;
import l.f0.u1.pay.callback.PayCallback;
import l.f0.u1.pay.callback.PayResultCallback;
import l.f0.u1.pay.callback.PayUiCallback;
import l.f0.u1.pay.event.PayEventListener;
import app.rennezo.wx.PayAppChecker;
import lib.core.commerce.pay.client.util.PayLogger;
import app.rennezo.wx.PayReqKt;
import app.rennezo.wx.RetryPolicy;
import app.push.dispatch.ThreadManager;
import app.util.ChannelUtils;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.HttpException;

public final class PayHelper {
    /**
     * Shared instance. Only init needs it, because every payment entry point is static.
     */
    public static final PayHelper INSTANCE = new PayHelper();

    /**
     * Call at startup. It registers a listener that handles leftover Google IAB purchases on every
     * later foreground, and it also handles them once right away.
     */
    public final void init() {
        XYUtilsCenter.getTracker().addListener(this, new IabForegroundListener());
        GoogleIab.INSTANCE.handleLocalRemainedPurchases();
    }

    /**
     * Runs one Alipay payment from a ready order string and reports to payResultCallback on the
     * main thread: onPaySuccess for status 9000, onPayWaiting for 8000, and onPayFail for any
     * other status or a thrown error. oid, orderChannel and bizData only feed tracking, and a null
     * oid is tracked as an empty string.
     */
    public static final void payByAlipay(final Activity activity, String orderInfo, String oid, final String orderChannel, final String bizData, final PayResultCallback payResultCallback, boolean skipParams) {
        // When skipParams is true no tracking map is built, and every dot below carries null
        // params. payment_type 1 marks Alipay here and in payByAlipayUnion, while payByWeixin uses
        // 2.
        final HashMap<String, String> trackParams = skipParams ? null : MapsKt.hashMapOf(TuplesKt.to("oid", oid == null ? "" : oid), TuplesKt.to("order_channel", orderChannel), TuplesKt.to("payment_type", String.valueOf(1)), TuplesKt.to("biz_data", bizData));
        // subscribeOn moves the blocking PayTask.pay call onto the io worker, and observeOn brings
        // the mapped AliPayResult back to the main thread. With the UNBOUND scope, activity stays
        // referenced until the SDK returns.
        Object as = Observable.just(orderInfo).subscribeOn(ThreadManager.ioWorkerScheduler()).map(new Function() {
            public final String apply(String it) {
                return new PayTask(activity).pay(it, true);
            }

            @Override
            public Object apply(Object o) {
                return apply((String) o);
            }
        }).map(AliPayResultMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND));
        ((ObservableSubscribeProxy) as).subscribe(new Consumer<AliPayResult>() {
            @Override
            public final void accept(AliPayResult aliPayResult) {
                // Only an exact "9000" counts as paid and only an exact "8000" as waiting. Every
                // other status drops to the switch below and ends in onPayFail, including a string
                // that shares a hash with either code but is not equal to it.
                String resultStatus = aliPayResult.getResultStatus();
                // 1715960 is "8000".hashCode() (result pending), 1745751 is "9000".hashCode() (paid)
                if (resultStatus.hashCode() != 1715960) {
                    if (resultStatus.hashCode() == 1745751 && resultStatus.equals("9000")) {
                        // On success the caller callback runs first, then the user message, then a
                        // Success dot.
                        payResultCallback.onPaySuccess(aliPayResult.getResult());
                        PayEventListener eventListener = PayStatsRegistry.getEventListener();
                        if (eventListener != null) {
                            String message = activity.getString(R.string.rennezo_success);
                            eventListener.onMessage(message);
                        }
                        PayEventListener dotListener = PayStatsRegistry.getEventListener();
                        if (dotListener != null) {
                            PayEventListener.DefaultImpls.onDot$default(dotListener, "AliPay", "Success", null, null, trackParams, 12, null);
                            return;
                        }
                        return;
                    }
                } else if (resultStatus.equals("8000")) {
                    // A pending result is neither success nor failure: only onPayWaiting fires,
                    // and the dot is Wait rather than Fail.
                    payResultCallback.onPayWaiting();
                    PayEventListener eventListener = PayStatsRegistry.getEventListener();
                    if (eventListener != null) {
                        String message = activity.getString(R.string.rennezo_waiting_result);
                        eventListener.onMessage(message);
                    }
                    PayEventListener dotListener = PayStatsRegistry.getEventListener();
                    if (dotListener != null) {
                        PayEventListener.DefaultImpls.onDot$default(dotListener, "AliPay", "Wait", null, null, trackParams, 12, null);
                        return;
                    }
                    return;
                }
                String statusCode = aliPayResult.getResultStatus();
                // The switch only picks the user message. Every case, default included, then
                // reaches the same onPayFail call and Fail dot below.
                switch (statusCode) {
                    case "4000": {
                        PayEventListener eventListener = PayStatsRegistry.getEventListener();
                        if (eventListener != null) {
                            String message = activity.getString(R.string.rennezo_ali_pay_fail);
                            eventListener.onMessage(message);
                        }
                        break;
                    }
                    case "5000": {
                        PayEventListener eventListener = PayStatsRegistry.getEventListener();
                        if (eventListener != null) {
                            String message = activity.getString(R.string.rennezo_ali_pay_repeated);
                            eventListener.onMessage(message);
                        }
                        break;
                    }
                    case "6001": {
                        PayEventListener eventListener = PayStatsRegistry.getEventListener();
                        if (eventListener != null) {
                            String message = activity.getString(R.string.rennezo_pay_cancel);
                            eventListener.onMessage(message);
                        }
                        break;
                    }
                    case "6002": {
                        PayEventListener eventListener = PayStatsRegistry.getEventListener();
                        if (eventListener != null) {
                            String message = activity.getString(R.string.rennezo_ali_pay_fail_net);
                            eventListener.onMessage(message);
                        }
                        break;
                    }
                    case "6004": {
                        PayEventListener eventListener = PayStatsRegistry.getEventListener();
                        if (eventListener != null) {
                            String message = activity.getString(R.string.rennezo_ali_pay_unknown_from_server);
                            eventListener.onMessage(message);
                        }
                        break;
                    }
                    default: {
                        PayEventListener eventListener = PayStatsRegistry.getEventListener();
                        if (eventListener != null) {
                            // For an unlisted status, for example 7001, the message is built with
                            // the status and the raw result as format arguments.
                            String message = activity.getString(R.string.rennezo_ali_pay_error_other, aliPayResult.getResultStatus(), aliPayResult.getResult());
                            Object[] formatArgs = new Object[0];
                            String format = String.format(message, Arrays.copyOf(formatArgs, formatArgs.length));
                            eventListener.onMessage(format);
                        }
                        break;
                    }
                }
                // Unlike the Success and Wait dots, the Fail dot carries the status as its reason
                // and the result's detail map.
                payResultCallback.onPayFail(aliPayResult.getResultStatus(), aliPayResult.getResult());
                PayEventListener eventListener = PayStatsRegistry.getEventListener();
                if (eventListener != null) {
                    eventListener.onDot("AliPay", "Fail", aliPayResult.getResultStatus(), aliPayResult.getDetailMap(), trackParams);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                // Errors from PayTask or the mapping end here. The caller gets an empty status,
                // because no Alipay code exists, and error.toString(), which holds the class name
                // and the message.
                payResultCallback.onPayFail("", error.toString());
                PayEventListener eventListener = PayStatsRegistry.getEventListener();
                String errorMessage = null;
                if (eventListener != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(activity.getString(R.string.rennezo_ali_pay_fail_other));
                    sb.append(" error: ");
                    if (error != null) {
                        errorMessage = error.getMessage();
                    }
                    sb.append(errorMessage);
                    eventListener.onMessage(sb.toString());
                }
                PayEventListener dotListener = PayStatsRegistry.getEventListener();
                if (dotListener != null) {
                    Class<?> cls;
                    String simpleName;
                    // The dot reason is the exception's simple class name, so an
                    // IllegalStateException is tracked as "IllegalStateException". The fallback is
                    // used only when error is null.
                    if (error == null || (cls = error.getClass()) == null || (simpleName = cls.getSimpleName()) == null) {
                        simpleName = "PayFailUnknown";
                    }
                    PayEventListener.DefaultImpls.onDot$default(dotListener, "AliPay", "Fail", simpleName, null, trackParams, 8, null);
                }
                // The error is logged after both the callback and the reports.
                PayLogger.INSTANCE.logError(error);
            }
        }, AliPayCompleteAction.INSTANCE);
    }

    // bit 64 of the mask means skipParams takes its default value
    public static void payByAlipay$default(Activity activity, String orderInfo, String oid, String orderChannel, String bizData, PayResultCallback payResultCallback, boolean skipParams, int mask, Object marker) {
        // For example, payByAlipayUnion passes mask 64, so its skipParams argument is replaced by
        // false and a tracking map is built.
        if ((mask & 64) != 0) {
            skipParams = false;
        }
        payByAlipay(activity, orderInfo, oid, orderChannel, bizData, payResultCallback, skipParams);
    }

    /**
     * Starts a WeChat payment for an existing order. It checks oid and WeChat support locally,
     * asks the server for a pay request, then hands that request to the WeChat SDK.
     * orderPayCallback hears only order-stage events (start, success, fail), never the final
     * payment result. Early local failures return without calling orderPayCallback at all.
     */
    public static final void payByWeixin(final Activity activity, final String oid, final String orderChannel, final String bizData, final PayUiCallback orderPayCallback) {
        final HashMap<String, String> trackParams = MapsKt.hashMapOf(TuplesKt.to("oid", oid != null ? oid : ""), TuplesKt.to("order_channel", orderChannel), TuplesKt.to("payment_type", String.valueOf(2)), TuplesKt.to("biz_data", bizData));
        // A null or empty oid stops before any network call, and the params callback receives
        // "None" for both api and oid.
        if (oid == null || TextUtils.isEmpty(oid)) {
            PayEventListener eventListener = PayStatsRegistry.getEventListener();
            if (eventListener != null) {
                String message = activity.getString(R.string.rennezo_invalid_order);
                eventListener.onMessage(message);
            }
            PayEventListener dotListener = PayStatsRegistry.getEventListener();
            if (dotListener != null) {
                PayEventListener.DefaultImpls.onDot$default(dotListener, "WXPay", "Fail", "InvalidOid", null, trackParams, 8, null);
            }
            Function1<Map<String, String>, Unit> paramsCallback = PayStatsRegistry.getParamsCallback();
            if (paramsCallback != null) {
                paramsCallback.invoke(MapsKt.mapOf(TuplesKt.to("description", "oid\u65e0\u6548"), TuplesKt.to("api", "None"), TuplesKt.to("oid", "None"), TuplesKt.to("order_channel", orderChannel), TuplesKt.to("payment_type", String.valueOf(2)), TuplesKt.to("biz_data", bizData), TuplesKt.to("clientsource", "APP")));
                return;
            }
            return;
        }
        // When WeChat pay is unsupported, whether WeChat is installed picks both the message and
        // the dot reason: installed gives UnsupportedWxPay, absent gives NoWXPay.
        if (!PayAppChecker.isWxPaySupported(activity)) {
            int i;
            if (PayAppChecker.isWxInstalled(activity)) {
                i = R.string.rennezo_not_support_weixin_pay;
            } else {
                i = R.string.rennezo_no_weixin_pay;
            }
            String message = activity.getString(i);
            String failReason;
            if (PayAppChecker.isWxInstalled(activity)) {
                failReason = "UnsupportedWxPay";
            } else {
                failReason = "NoWXPay";
            }
            PayEventListener eventListener = PayStatsRegistry.getEventListener();
            if (eventListener != null) {
                eventListener.onMessage(message);
            }
            PayEventListener dotListener = PayStatsRegistry.getEventListener();
            if (dotListener != null) {
                PayEventListener.DefaultImpls.onDot$default(dotListener, "WXPay", "Fail", failReason, null, trackParams, 8, null);
                return;
            }
            return;
        }
        // onOrderStart fires only after both local checks pass, and the consumers below then
        // answer each response with onOrderSuccess or onOrderFail.
        orderPayCallback.onOrderStart();
        // uptimeMillis is monotonic, so the cost reported on success is the full request time,
        // including any retries in requestOrderPay, and is unaffected by wall-clock changes.
        final long uptimeMillis = SystemClock.uptimeMillis();
        requestOrderPay(oid, "weixin", orderChannel, 2, bizData).subscribe(new Consumer<OrderPayRequest>() {
            @Override
            public final void accept(OrderPayRequest orderPayRequest) {
                String error_code = orderPayRequest.getError_code();
                // A null or blank error_code means the server accepted the order. Only then is the
                // response turned into a PayReq and sent to WeChat.
                if (error_code == null || StringsKt.isBlank((CharSequence) error_code)) {
                    orderPayCallback.onOrderSuccess();
                    PayEventListener eventListener = PayStatsRegistry.getEventListener();
                    if (eventListener != null) {
                        // Here cost is recorded only for accepted orders. Business errors below
                        // report none.
                        eventListener.onCost("PayApi", "/api/store/ts/order/pay", SystemClock.uptimeMillis() - uptimeMillis);
                    }
                    // toPayReq converts the server response into the WeChat SDK request, and the
                    // whole response is logged before it is sent.
                    PayReq payReq = PayReqKt.toPayReq(orderPayRequest);
                    PayLogger.logInfo("send request to weixin:" + orderPayRequest);
                    PayHelper.access$sendPayRequest(activity, payReq);
                    return;
                }
                // The server's message is preferred. The localized order-failure text fills in
                // only when msg is null, so an empty msg is shown as is.
                String msg = orderPayRequest.getMsg();
                if (msg == null) {
                    String message = activity.getString(R.string.rennezo_order_request_fail);
                    msg = message;
                }
                // The caller gets a fixed reason string, while the user sees the server text.
                orderPayCallback.onOrderFail("Pay Business Error");
                PayEventListener messageListener = PayStatsRegistry.getEventListener();
                if (messageListener != null) {
                    messageListener.onMessage(msg);
                }
                PayEventListener dotListener = PayStatsRegistry.getEventListener();
                if (dotListener != null) {
                    // The server's error_code becomes the dot reason.
                    PayEventListener.DefaultImpls.onDot$default(dotListener, "WXPay", "Fail", orderPayRequest.getError_code(), null, trackParams, 8, null);
                }
                StringBuilder sb = new StringBuilder();
                sb.append("ErrorCode:");
                sb.append(orderPayRequest.getError_code());
                sb.append(",Msg:");
                sb.append(orderPayRequest.getMsg());
                Function1<Map<String, String>, Unit> paramsCallback = PayStatsRegistry.getParamsCallback();
                if (paramsCallback != null) {
                    // The order id is reported with the same "order." prefix that requestOrderPay
                    // sends, so oid 123 appears as order.123.
                    paramsCallback.invoke(MapsKt.mapOf(TuplesKt.to("description", sb.toString()), TuplesKt.to("api", "/api/store/ts/order/pay"), TuplesKt.to("oid", "order." + oid), TuplesKt.to("order_channel", orderChannel), TuplesKt.to("payment_type", String.valueOf(2)), TuplesKt.to("biz_data", bizData), TuplesKt.to("clientsource", "APP")));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                PayLogger.INSTANCE.logError(error);
                // Every error is first logged and shown as a generic exception message, and only
                // then do the HTTP and non-HTTP branches split.
                PayEventListener eventListener = PayStatsRegistry.getEventListener();
                if (eventListener != null) {
                    String message = activity.getString(R.string.rennezo_order_request_exception);
                    eventListener.onMessage(message);
                }
                // HTTP failures give the caller the status code and give the dot a reason of host
                // plus code: host pay-host with code 502 yields "pay-host.502". If any step from
                // response to host is null, the host is empty and the reason becomes ".502".
                if (error instanceof HttpException) {
                    PayUiCallback payUiCallback = orderPayCallback;
                    HttpException httpException = (HttpException) error;
                    payUiCallback.onOrderFail("HttpException code:" + httpException.code());
                    retrofit2.Response<?> httpResponse = httpException.response();
                    Response rawResponse;
                    Request request;
                    HttpUrl url;
                    String host;
                    if (httpResponse == null || (rawResponse = httpResponse.raw()) == null || (request = rawResponse.request()) == null
                            || (url = request.url()) == null || (host = url.host()) == null) {
                        host = "";
                    }
                    PayEventListener dotListener = PayStatsRegistry.getEventListener();
                    if (dotListener != null) {
                        PayEventListener.DefaultImpls.onDot$default(dotListener, "WXPay", "Fail", host + '.' + httpException.code(), null, trackParams, 8, null);
                        return;
                    }
                    return;
                }
                // Any other error type ends as UnknownException for the caller.
                orderPayCallback.onOrderFail("UnknownException");
                PayEventListener dotListener = PayStatsRegistry.getEventListener();
                if (dotListener != null) {
                    // The dot reason is the exception's simple class name, so an IOException is
                    // tracked as "IOException".
                    Class<?> cls = error.getClass();
                    String simpleName;
                    if (cls == null || (simpleName = cls.getSimpleName()) == null) {
                        simpleName = "OrderFailUnknown";
                    }
                    PayEventListener.DefaultImpls.onDot$default(dotListener, "WXPay", "Fail", simpleName, null, trackParams, 8, null);
                }
            }
        }, WxPayCompleteAction.INSTANCE);
    }

    /**
     * Alipay payment for an existing order, where the server supplies the order string. After the
     * local checks it requests order pay on channel alipay_sub_account, and on a usable response
     * it runs payByAlipay with the same callback. The callback is used both as a PayUiCallback and
     * as a PayResultCallback, so it receives the order-stage events and also the final Alipay
     * result.
     */
    public static final void payByAlipayUnion(final Activity activity, final String oid, final String orderChannel, final String bizData, final PayCallback orderPayUnionAlipayCallback) {
        final HashMap<String, String> trackParams = MapsKt.hashMapOf(TuplesKt.to("oid", oid != null ? oid : ""), TuplesKt.to("order_channel", orderChannel), TuplesKt.to("payment_type", String.valueOf(1)), TuplesKt.to("biz_data", bizData));
        if (oid == null || TextUtils.isEmpty(oid)) {
            PayEventListener eventListener = PayStatsRegistry.getEventListener();
            if (eventListener != null) {
                String message = activity.getString(R.string.rennezo_invalid_order);
                eventListener.onMessage(message);
            }
            PayEventListener dotListener = PayStatsRegistry.getEventListener();
            if (dotListener != null) {
                PayEventListener.DefaultImpls.onDot$default(dotListener, "AliPay", "Fail", "InvalidOid", null, trackParams, 8, null);
            }
            Function1<Map<String, String>, Unit> paramsCallback = PayStatsRegistry.getParamsCallback();
            if (paramsCallback != null) {
                paramsCallback.invoke(MapsKt.mapOf(TuplesKt.to("description", "oid\u65e0\u6548"), TuplesKt.to("api", "None"), TuplesKt.to("oid", "None"), TuplesKt.to("order_channel", orderChannel), TuplesKt.to("payment_type", String.valueOf(1)), TuplesKt.to("biz_data", bizData), TuplesKt.to("clientsource", "APP")));
                return;
            }
            return;
        }
        // Only the combination of the GooglePlay channel and no installed Alipay is blocked.
        // GooglePlay with Alipay installed proceeds, and any other channel proceeds whether Alipay
        // is installed or not.
        if (!Intrinsics.areEqual((Object) ChannelUtils.getChannel(activity), (Object) "GooglePlay") || PayAppChecker.isAlipayInstalled(activity)) {
            orderPayUnionAlipayCallback.onOrderStart();
            final long uptimeMillis = SystemClock.uptimeMillis();
            requestOrderPay(oid, "alipay_sub_account", orderChannel, 1, bizData).subscribe(new Consumer<OrderPayRequest>() {
                @Override
                public final void accept(OrderPayRequest orderPayRequest) {
                    PayEventListener costListener = PayStatsRegistry.getEventListener();
                    if (costListener != null) {
                        // Unlike payByWeixin, cost is recorded for every response, including
                        // business errors.
                        costListener.onCost("PayApi", "/api/store/ts/order/pay", SystemClock.uptimeMillis() - uptimeMillis);
                    }
                    String param_str = orderPayRequest.getParam_str();
                    String error_code = orderPayRequest.getError_code();
                    // There are three outcomes. A blank error_code with a non-blank param_str
                    // pays. A blank error_code with a blank param_str is reported as Invalid
                    // ParamStr. Any non-blank error_code is a business error, whatever param_str
                    // holds.
                    if (error_code == null || StringsKt.isBlank((CharSequence) error_code)) {
                        if (param_str != null && !StringsKt.isBlank((CharSequence) param_str)) {
                            // payByAlipay only schedules its work, so onOrderSuccess on the next
                            // line fires before the Alipay result arrives. Mask 64 forces
                            // skipParams to false, so the payment is tracked.
                            PayHelper.payByAlipay$default(activity, param_str, oid, orderChannel, bizData, orderPayUnionAlipayCallback, false, 64, null);
                            orderPayUnionAlipayCallback.onOrderSuccess();
                            return;
                        }
                    }
                    String latestErrorCode = orderPayRequest.getError_code();
                    // Reaching this point with a blank error_code means param_str was null or
                    // blank, so in that case the inner test always holds.
                    if (latestErrorCode == null || StringsKt.isBlank((CharSequence) latestErrorCode)) {
                        if (param_str == null || StringsKt.isBlank((CharSequence) param_str)) {
                            orderPayUnionAlipayCallback.onOrderFail("Invalid ParamStr");
                            PayEventListener messageListener = PayStatsRegistry.getEventListener();
                            if (messageListener != null) {
                                String message = activity.getString(R.string.rennezo_order_request_fail);
                                messageListener.onMessage(message);
                            }
                            PayEventListener dotListener = PayStatsRegistry.getEventListener();
                            if (dotListener != null) {
                                PayEventListener.DefaultImpls.onDot$default(dotListener, "AliPay", "Fail", "NoOrderDataParam", null, trackParams, 8, null);
                            }
                            Function1<Map<String, String>, Unit> paramsCallback = PayStatsRegistry.getParamsCallback();
                            if (paramsCallback != null) {
                                paramsCallback.invoke(MapsKt.mapOf(TuplesKt.to("description", "\u53c2\u6570param_str\u65e0\u6548"), TuplesKt.to("api", "/api/store/ts/order/pay"), TuplesKt.to("oid", "order." + oid), TuplesKt.to("order_channel", orderChannel), TuplesKt.to("payment_type", String.valueOf(1)), TuplesKt.to("biz_data", bizData), TuplesKt.to("clientsource", "APP")));
                                return;
                            }
                            return;
                        }
                    }
                    String msg = orderPayRequest.getMsg();
                    if (msg == null) {
                        String message = activity.getString(R.string.rennezo_order_request_fail);
                        msg = message;
                    }
                    // Business errors are reported the same way as in payByWeixin, but filed under
                    // AliPay with payment_type 1.
                    orderPayUnionAlipayCallback.onOrderFail("Pay Business Error");
                    PayEventListener messageListener = PayStatsRegistry.getEventListener();
                    if (messageListener != null) {
                        messageListener.onMessage(msg);
                    }
                    PayEventListener dotListener = PayStatsRegistry.getEventListener();
                    if (dotListener != null) {
                        PayEventListener.DefaultImpls.onDot$default(dotListener, "AliPay", "Fail", orderPayRequest.getError_code(), null, trackParams, 8, null);
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("ErrorCode:");
                    sb.append(orderPayRequest.getError_code());
                    sb.append(",Msg:");
                    sb.append(orderPayRequest.getMsg());
                    Function1<Map<String, String>, Unit> paramsCallback = PayStatsRegistry.getParamsCallback();
                    if (paramsCallback != null) {
                        paramsCallback.invoke(MapsKt.mapOf(TuplesKt.to("description", sb.toString()), TuplesKt.to("api", "/api/store/ts/order/pay"), TuplesKt.to("oid", "order." + oid), TuplesKt.to("order_channel", orderChannel), TuplesKt.to("payment_type", String.valueOf(1)), TuplesKt.to("biz_data", bizData), TuplesKt.to("clientsource", "APP")));
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    PayLogger.INSTANCE.logError(error);
                    PayEventListener eventListener = PayStatsRegistry.getEventListener();
                    if (eventListener != null) {
                        String message = activity.getString(R.string.rennezo_order_request_exception);
                        eventListener.onMessage(message);
                    }
                    // HTTP handling matches payByWeixin, including the "host.code" dot reason, but
                    // the dots are filed under AliPay.
                    if (error instanceof HttpException) {
                        PayUiCallback payUiCallback = orderPayUnionAlipayCallback;
                        HttpException httpException = (HttpException) error;
                        payUiCallback.onOrderFail("HttpException code:" + httpException.code());
                        retrofit2.Response<?> httpResponse = httpException.response();
                        Response rawResponse;
                        Request request;
                        HttpUrl url;
                        String host;
                        if (httpResponse == null || (rawResponse = httpResponse.raw()) == null || (request = rawResponse.request()) == null
                                || (url = request.url()) == null || (host = url.host()) == null) {
                            host = "";
                        }
                        PayEventListener dotListener = PayStatsRegistry.getEventListener();
                        if (dotListener != null) {
                            PayEventListener.DefaultImpls.onDot$default(dotListener, "AliPay", "Fail", host + '.' + httpException.code(), null, trackParams, 8, null);
                            return;
                        }
                        return;
                    }
                    // Non-HTTP errors end as UnknownException, with the exception's simple class
                    // name as the dot reason.
                    orderPayUnionAlipayCallback.onOrderFail("UnknownException");
                    PayEventListener dotListener = PayStatsRegistry.getEventListener();
                    if (dotListener != null) {
                        Class<?> cls = error.getClass();
                        String simpleName;
                        if (cls == null || (simpleName = cls.getSimpleName()) == null) {
                            simpleName = "OrderFailUnknown";
                        }
                        PayEventListener.DefaultImpls.onDot$default(dotListener, "AliPay", "Fail", simpleName, null, trackParams, 8, null);
                    }
                }
            }, UnionAliPayCompleteAction.INSTANCE);
            return;
        }
        // This point is reached only for GooglePlay builds without Alipay. The user message and
        // the dot are sent, but no callback method is called.
        PayEventListener eventListener = PayStatsRegistry.getEventListener();
        if (eventListener != null) {
            String message = activity.getString(R.string.rennezo_not_support_alipay);
            eventListener.onMessage(message);
        }
        PayEventListener dotListener = PayStatsRegistry.getEventListener();
        if (dotListener != null) {
            PayEventListener.DefaultImpls.onDot$default(dotListener, "AliPay", "Fail", "GP_Channel_No_AliPay", null, trackParams, 8, null);
        }
    }

    /**
     * Static bridge called from the response consumer in payByWeixin. It only forwards to
     * sendPayRequest.
     */
    public static final void access$sendPayRequest(Activity activity, PayReq payReq) {
        sendPayRequest(activity, payReq);
    }

    /**
     * A new IWXAPI is created and registered for every request. sendReq hands the PayReq to
     * WeChat, and the payment result does not come back through this method.
     */
    public static final void sendPayRequest(Activity activity, PayReq payReq) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.sendReq(payReq);
    }

    /**
     * Order-pay request shared by both server-backed paths. The oid is sent with an "order."
     * prefix, so 123 goes out as order.123. RetryPolicy receives 3, 1000 and
     * SocketTimeoutPredicate, which matches only SocketTimeoutException. Results and errors arrive
     * on the main thread. The UNBOUND scope is never disposed automatically, so the request runs
     * on after the calling activity closes.
     */
    public static final ObservableSubscribeProxy<OrderPayRequest> requestOrderPay(String oid, String payChannel, String orderChannel, int paymentType, String bizData) {
        Object as = PayServicesKt.getPayServices().orderPay(new OrderInfo("order." + oid, payChannel, orderChannel, paymentType, bizData, null, 32, null)).retryWhen(new RetryPolicy(3, 1000, SocketTimeoutPredicate.INSTANCE)).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND));
        return (ObservableSubscribeProxy) as;
    }
}
