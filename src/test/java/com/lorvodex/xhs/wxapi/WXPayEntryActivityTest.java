/*
 * Drives the WeChat Pay entry activity through both of its callbacks. Results are delivered to
 * whatever is registered on PayCallbackHub, which is cleared after each test. Requests fill the
 * order views from the request's extData. Each test builds the activity with setup() and calls
 * onResp or onReq directly.
 */
package com.lorvodex.xhs.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorvodex.xhs.pay.lib.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.rennezo.wx.PayCallbackHub;

/**
 * J46, WeChat Pay: WeChat hands its request and its result to WXPayEntryActivity, which shows the
 * order and passes the result to the payments waiting for it, once.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @After
    public void tearDown() {
        // The hub is a shared singleton, so callbacks added here are removed before the next test.
        PayCallbackHub.INSTANCE.clearCallbacks();
    }

    @Test
    public void resultGoesToTheWaitingPaymentsOnceAndClosesThePage() {
        List<Integer> results = new ArrayList<>();
        // Records each delivered errCode, so repeated deliveries would show up as extra entries.
        PayCallbackHub.INSTANCE.addCallback(resp -> results.add(resp.errCode));
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();

        PayResp resp = new PayResp();
        resp.errCode = 0;
        activity.onResp(resp);
        // Delivered twice; one recorded result shows the second delivery is ignored.
        activity.onResp(resp);

        assertEquals(1, results.size());
        assertEquals(0, (int) results.get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void requestShowsTheOrderOfItsExtData() {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayReq req = new PayReq();
        // "123,Gift" splits at the comma into order id "123" and order info "Gift".
        req.extData = "123,Gift";
        activity.onReq(req);

        assertEquals(activity.getString(R.string.rennezo_order_id_str, "123"),
                ((TextView) activity.findViewById(R.id.order_id)).getText().toString());
        assertEquals(activity.getString(R.string.rennezo_o_info_str, "Gift"),
                ((TextView) activity.findViewById(R.id.order_info)).getText().toString());

        // anything but "id,info" keeps the default order text and no id
        req.extData = "123";
        // With no comma the text is not "id,info", so the id view falls back to an empty id.
        activity.onReq(req);
        assertEquals(activity.getString(R.string.rennezo_order_id_str, ""),
                ((TextView) activity.findViewById(R.id.order_id)).getText().toString());
    }
}
