/*
 * Checks GoogleIab.ackPurchase against a loopback server: it reports a purchase as acknowledged
 * only after the server's stored answer for the purchase token holds the same order id. Each test
 * builds store-format Purchase objects that differ only in purchaseState and acknowledged. After
 * each call it reads the last request the server saw on the notify endpoint. A fresh server per
 * test keeps one test's requests and stored answers away from the next.
 */
package com.lorvodex.xhs.pay.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.Purchase;
import com.google.gson.JsonObject;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiRequest;
import server.LoopbackServer;

/**
 * J46, Google Play billing: a purchase counts as acknowledged only when the server, asked with the
 * purchase token, returns the purchase's order id; a purchase the store did not confirm, or one
 * that is still pending, is never acknowledged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class GoogleIabAckTest {

    private LoopbackServer server;

    @Before
    public void setUp() {
        // Started before every test and stopped after it, so lastRequest only ever sees this
        // test's traffic.
        server = LoopbackPhone.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Purchase purchase(int state, boolean acknowledged) throws JSONException {
        // Every purchase shares order id GPA.1, product coins_10 and token tok-1; only the state
        // and the acknowledged flag come from the arguments.
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.lorvodex.xhs\",\"productId\":\"coins_10\","
                + "\"purchaseTime\":1,\"purchaseState\":" + state + ",\"purchaseToken\":\"tok-1\",\"acknowledged\":"
                + acknowledged + "}", "signature");
    }

    @Test
    public void purchaseIsAckedOnlyWhenTheServerConfirmsItsOrder() throws JSONException {
        // Nothing is stored under tok-1 yet, so the server's answer has no matching order id and
        // the result is false, even though the notice request was still sent.
        assertFalse(GoogleIab.INSTANCE.ackPurchase(purchase(0, false)).blockingFirst());
        ApiRequest notice = server.lastRequest("api/store/ts/notify/iap");
        assertEquals("tok-1", notice.param("token"));
        assertEquals("coins_10", notice.param("product_id"));
        // Google Play purchases are reported to the server with payment_type 6.
        assertEquals("6", notice.param("payment_type"));

        // Stored under the purchase token in "iap_purchases", this record gives the server an
        // order_id of GPA.1, which matches the purchase's orderId, so the same call now returns
        // true.
        JsonObject confirmed = new JsonObject();
        confirmed.addProperty("order_id", "GPA.1");
        server.store().put("iap_purchases", "tok-1", confirmed);
        assertTrue(GoogleIab.INSTANCE.ackPurchase(purchase(0, false)).blockingFirst());
    }

    @Test
    public void pendingPurchaseIsNotAckedAndAskedNothing() throws JSONException {
        // purchaseState 4 in the store's JSON is a pending purchase
        assertFalse(GoogleIab.INSTANCE.ackPurchase(purchase(4, false)).blockingFirst());
        // an already acknowledged purchase goes straight to consuming
        assertTrue(GoogleIab.INSTANCE.ackPurchase(purchase(0, true)).blockingFirst());
        // Both calls above leave no request on the notify endpoint: the pending purchase is turned
        // down and the acknowledged one skips the server.
        assertNull(server.lastRequest("api/store/ts/notify/iap"));
    }
}
