/*
 * Runs payments from the pay channel dialog and from PayHelper in a blank activity against the
 * loopback server, and records every outcome the pay code reports. The listener fills paid and
 * failed. The event listener and params callback set on PayStatsRegistry in setUp fill messages,
 * dots and failedRequests, and tearDown clears both so they do not outlive the test. The server
 * records requests to the order pay path, which lastOrder parses, and PayTask's next answer is set
 * per test with answerNextPayWith. Outcomes arrive later, so each test waits with
 * LoopbackPhone.awaitMain on the list it expects to change.
 */
package l.f0.u1.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvodex.xhs.pay.lib.R;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import l.f0.u1.pay.event.PayEventListener;
import l.f0.u1.pay.ui.PayDialogListener;
import pay.dialog.PayChannelDialog;
import server.ApiRequest;
import server.LoopbackServer;

/**
 * J46: a payment started from the pay channel dialog (or a screen's PayHelper) against the
 * loopback API server. Alipay is not served, so its stand-in answers unpaid unless the test says
 * otherwise; only Alipay 9000 counts as paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class PayFlowTest {

    private LoopbackServer server;
    private ActivityController<Activity> page;
    private Activity activity;
    // Order ids of successful payments, in the order reported.
    private final List<String> paid = new ArrayList<>();
    // Each failure as orderId:errMessage, so a test can check both in one string.
    private final List<String> failed = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    // Each dot as type/status/detail, for example AliPay/Fail/4000.
    private final List<String> dots = new ArrayList<>();
    // Params maps handed to the params callback; the tests read description and oid from them.
    private final List<Map<String, String>> failedRequests = new ArrayList<>();

    private final PayDialogListener listener = new PayDialogListener() {
        @Override
        public void onPaySuccess(String orderId, String businessType) {
            paid.add(orderId);
        }

        @Override
        public void onPayError(String orderId, String businessType, String errMessage, Throwable throwable) {
            failed.add(orderId + ":" + errMessage);
        }

        // Progress is not checked, so both progress hooks do nothing.
        @Override
        public void showProgressDialog() {
        }

        @Override
        public void hideProgressDialog() {
        }
    };

    @Before
    public void setUp() {
        server = LoopbackPhone.start();
        page = Robolectric.buildActivity(Activity.class).setup();
        activity = page.get();
        // The registry keeps this listener until tearDown sets it back to null.
        PayStatsRegistry.setEventListener(new PayEventListener() {
            @Override
            public void onChannel(String type, String channel) {
            }

            @Override
            public void onCost(String type, String api, long cost) {
            }

            @Override
            public void onDot(String type, String status, String detail, Map<String, String> errorCollect, Map<String, String> extraParams) {
                dots.add(type + "/" + status + "/" + detail);
            }

            @Override
            public void onMessage(String msg) {
                messages.add(msg);
            }
        });
        PayStatsRegistry.setParamsCallback(params -> {
            failedRequests.add(params);
            // The callback has a Kotlin function type, so the Java lambda must return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
    }

    @After
    public void tearDown() {
        PayStatsRegistry.setEventListener(null);
        PayStatsRegistry.setParamsCallback(null);
        page.pause().stop().destroy();
        server.stop();
    }

    private JsonObject lastOrder() {
        ApiRequest request = server.lastRequest("api/store/ts/order/pay");
        // Null when no order was posted, which tests use to show that nothing was sent; otherwise
        // the request body is parsed as a JSON object.
        return request == null ? null : JsonParser.parseString(request.bodyText()).getAsJsonObject();
    }

    @Test
    public void alipayFromTheChannelDialogIsOrderedButNotPaid() {
        // Opens the dialog for order o1 with business type mall; show2 shows it, and it is then
        // read back as the latest dialog.
        new PayChannelDialog.Builder(activity, "9.90", "o1", "p1", "biz").setBusinessType("mall")
                .setPayListener(listener).show2();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming starts payment with the channel selected by default; the order's method below
        // shows which one that was.
        dialog.findViewById(R.id.confirmBtn).performClick();

        // With no PayTask answer set, the payment ends in onPayError, which is what the test waits
        // for.
        assertTrue(LoopbackPhone.awaitMain(() -> !failed.isEmpty()));
        JsonObject order = lastOrder();
        // The order id is sent with the order. prefix added to the id given to the dialog.
        assertEquals("order.o1", order.get("oid").getAsString());
        assertEquals("alipay_sub_account", order.get("method").getAsString());
        assertEquals(1, order.get("payment_type").getAsInt());
        assertEquals("mall", order.get("order_channel").getAsString());
        assertTrue(paid.isEmpty());
        assertTrue(failed.get(0).startsWith("o1:"));
        assertTrue(messages.contains(activity.getString(R.string.rennezo_ali_pay_fail)));
        // The unpaid result is reported as a Fail dot with detail 4000.
        assertTrue(dots.contains("AliPay/Fail/4000"));
        // The dialog closes itself once the payment ends.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void onlyAlipayStatus9000IsPaid() {
        l.f0.u1.pay.ui.PayHelper payHelper = new l.f0.u1.pay.ui.PayHelper();

        // Sets only the next PayTask answer; each payment below sets its own before it starts.
        PayTask.answerNextPayWith("resultStatus={9000};memo={};result={\"trade\":\"t1\"}");
        payHelper.payWithProgress(activity, "o2", "mall", "biz", listener);
        assertTrue(LoopbackPhone.awaitMain(() -> !paid.isEmpty()));
        assertEquals("o2", paid.get(0));
        assertTrue(messages.contains(activity.getString(R.string.rennezo_success)));

        // Still waiting for Alipay's confirmation: neither paid nor failed.
        PayTask.answerNextPayWith("resultStatus={8000};memo={};result={}");
        payHelper.payWithProgress(activity, "o3", "mall", "biz", listener);
        // For status 8000 the test waits for the waiting message, then checks that paid still has
        // one entry and failed stays empty.
        assertTrue(LoopbackPhone.awaitMain(() -> messages.contains(activity.getString(R.string.rennezo_waiting_result))));
        assertEquals(1, paid.size());
        assertTrue(failed.isEmpty());

        PayTask.answerNextPayWith("resultStatus={6001};memo={};result={}");
        payHelper.payWithProgress(activity, "o4", "mall", "biz", listener);
        // Status 6001 ends in onPayError with the cancel message, and paid still holds only o2.
        assertTrue(LoopbackPhone.awaitMain(() -> !failed.isEmpty()));
        assertEquals(1, paid.size());
        assertTrue(messages.contains(activity.getString(R.string.rennezo_pay_cancel)));
    }

    @Test
    public void refusedOrderFailsWithTheServerMessageAndIsNotPaid() {
        JsonObject refusal = new JsonObject();
        refusal.addProperty("error_code", "1001");
        refusal.addProperty("msg", "sold out");
        // The server refuses the pay request for order.o5 with this code and message, keyed by the
        // prefixed order id.
        server.store().put("order_errors", "order.o5", refusal);

        new l.f0.u1.pay.ui.PayHelper().payWithProgress(activity, "o5", "mall", "biz", listener);

        assertTrue(LoopbackPhone.awaitMain(() -> !failed.isEmpty()));
        // The listener gets a generic error text. The server's msg reaches onMessage, and the
        // params callback gets both the code and the msg in description.
        assertEquals("o5:Pay Business Error", failed.get(0));
        assertTrue(paid.isEmpty());
        assertTrue(messages.contains("sold out"));
        assertEquals("ErrorCode:1001,Msg:sold out", failedRequests.get(0).get("description"));
        assertEquals("order.o5", failedRequests.get(0).get("oid"));
    }

    @Test
    public void missingOrderOrMissingWeChatSendsNoOrder() {
        l.f0.u1.pay.ui.PayHelper payHelper = new l.f0.u1.pay.ui.PayHelper();

        // An empty order id is rejected before any request, with the invalid-order message and oid
        // None in the params.
        payHelper.payWithProgress(activity, "", "mall", "biz", listener);
        assertTrue(messages.contains(activity.getString(R.string.rennezo_invalid_order)));
        assertEquals("None", failedRequests.get(0).get("oid"));

        // payWithWeChatResult ends with the no-WeChat message and a WXPay/Fail/NoWXPay dot, and it
        // posts no order either.
        payHelper.payWithWeChatResult(activity, "o6", "mall", "biz", listener);
        assertTrue(messages.contains(activity.getString(R.string.rennezo_no_weixin_pay)));
        assertTrue(dots.contains("WXPay/Fail/NoWXPay"));

        // Neither attempt sent an order request to the server.
        assertNull(server.lastRequest("api/store/ts/order/pay"));
        assertTrue(paid.isEmpty());
    }

    @Test
    public void closingTheChannelDialogWithoutConfirmIsAUserCancel() {
        new PayChannelDialog.Builder(activity, "", "o7", "p1", "biz").setBusinessType("mall")
                .setPayListener(listener).show2();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The WeChat choice is only a selection; nothing is paid before confirm.
        dialog.findViewById(R.id.wechatPayBtn).performClick();
        // Dismissing without confirming reports onPayError with user cancel exactly once, and no
        // order is posted.
        dialog.dismiss();

        assertTrue(LoopbackPhone.awaitMain(() -> !failed.isEmpty()));
        assertEquals(1, failed.size());
        assertEquals("o7:user cancel", failed.get(0));
        assertNull(server.lastRequest("api/store/ts/order/pay"));
    }
}
