/*
 * Exercises the bridge calls a web page makes for an HTTP request and for the device location, and
 * checks the HorizonResult each call passes to the page's callback. For requests, call wraps the
 * page's parameters in an ArgModel whose callback stores the result and counts down a latch. await
 * waits for that latch, because RequestBridge answers on another thread. Requests go to a JDK
 * HttpServer on a free loopback port, which tearDown stops. Location is read through
 * LocationHelper and LocationBridgeUtil, with Robolectric's shadow LocationManager and a fix saved
 * in LbsManager.
 */
package app.bridge.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.uber.autodispose.ScopeProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.core.main.storage.KeyValueStore;
import app.horizon.model.ArgModel;
import app.horizon.model.HorizonResult;
import app.jsbridge.LocationHelper;
import app.lbs.LbsManager;

/**
 * J43: a page asks the app for its location or to make an HTTP request for it; the answer goes to
 * the call's callback as the page reads it (result code, message, value).
 */
@RunWith(RobolectricTestRunner.class)
public class LocationAndRequestBridgeTest {
    /**
     * The location test starts no server, so this stays null there and tearDown checks it.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Waits at most 10 s, and fails with "no answer" if the callback never ran.
     */
    private static HorizonResult await(CountDownLatch latch, AtomicReference<HorizonResult> answer) throws InterruptedException {
        assertTrue("no answer", latch.await(10, TimeUnit.SECONDS));
        return answer.get();
    }

    private static ArgModel call(HashMap<String, Object> params, CountDownLatch latch, AtomicReference<HorizonResult> answer) {
        // The method name and the callback id "cb" are the ones a page sends; the lambda keeps the
        // answer and releases the waiting test.
        return new ArgModel("sendClientRequestV3", "cb", params, result -> {
            answer.set(result);
            latch.countDown();
        });
    }

    @Test
    public void pageRequestIsMadeAndTheServersAnswerReturned() throws Exception {
        AtomicReference<String> seen = new AtomicReference<>();
        // Port 0 lets the system pick a free port, and a backlog of 0 leaves the queue length to
        // the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/echo", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Method, X-Page header and body are joined into one string, so a single assertion
            // checks all three of what the bridge sent.
            seen.set(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Page") + " " + body);
            byte[] out = "{\"ok\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Answer", "yes");
            // A status other than 200 shows that the server's real status reaches the page.
            exchange.sendResponseHeaders(201, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();

        HashMap<String, Object> params = new HashMap<>();
        // The method is given in lower case, while the server sees "POST", so the bridge
        // upper-cases it.
        params.put("method", "post");
        params.put("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/echo");
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Page", "p1");
        headers.put("Content-Type", "application/json");
        params.put("headers", headers);
        params.put("body", "{\"a\":1}");
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<HorizonResult> answer = new AtomicReference<>();
        // With ScopeProvider.UNBOUND the request is tied to no lifecycle.
        RequestBridge.INSTANCE.sendRequest(ScopeProvider.UNBOUND, call(params, latch, answer));

        HorizonResult result = await(latch, answer);
        // Code 0 means success, and the server's answer sits under "value" as a map of status,
        // body and headers.
        assertEquals(0, result.getCode());
        assertEquals("POST p1 {\"a\":1}", seen.get());
        Map<?, ?> value = (Map<?, ?>) result.getData().get("value");
        assertEquals(201, value.get("status"));
        assertEquals("{\"ok\":true}", value.get("body"));
        assertEquals("yes", ((Map<?, ?>) value.get("headers")).get("Answer"));
    }

    @Test
    public void requestWithoutUrlOrUnreachableIsAnsweredAsError() throws Exception {
        HashMap<String, Object> noUrl = new HashMap<>();
        noUrl.put("method", "GET");
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<HorizonResult> answer = new AtomicReference<>();
        RequestBridge.INSTANCE.sendRequest(ScopeProvider.UNBOUND, call(noUrl, latch, answer));
        HorizonResult invalid = await(latch, answer);
        // A call missing method or url is answered at once with code -1, and the message names
        // both required fields.
        assertEquals(-1, invalid.getCode());
        assertTrue(invalid.getMessage().contains("required:method,url"));

        // a closed loopback port: the call fails and the error consumer answers
        int port;
        // Opening and then closing a server socket yields a loopback port that nothing listens on,
        // so the connection is refused.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        HashMap<String, Object> unreachable = new HashMap<>();
        unreachable.put("method", "GET");
        unreachable.put("url", "http://127.0.0.1:" + port + "/x");
        CountDownLatch failed = new CountDownLatch(1);
        AtomicReference<HorizonResult> error = new AtomicReference<>();
        RequestBridge.INSTANCE.sendRequest(ScopeProvider.UNBOUND, call(unreachable, failed, error));
        HorizonResult result = await(failed, error);
        assertEquals(-1, result.getCode());
        // The message doubles as the assertion's text, so a failure shows what the bridge
        // answered.
        assertTrue(result.getMessage(), result.getMessage().startsWith("Unknown Error . type:"));
    }

    @Test
    public void locationIsAnsweredWithTheKnownFixOrMinusOneWhenSwitchedOff() {
        // the store start-up sets up (its MMKV library does not load on the JVM)
        KeyValueStore.appContext = RuntimeEnvironment.getApplication();
        KeyValueStore.useSharedPreferences = true;
        // An activity is needed because getLocation and requestLocation take one.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, getLocation answers with result -1.
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        AtomicReference<JsonObject> off = new AtomicReference<>();
        // The callback is a Kotlin function, so the Java lambda returns Unit.INSTANCE; the value
        // is read right after the call, so the answer arrives before getLocation returns.
        new LocationHelper().getLocation(activity, json -> {
            off.set(json);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(-1, off.get().get("result").getAsInt());

        // The network provider on, fine location granted and a saved fix of 31.2, 121.5 give
        // getLocation a known position to report.
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LbsManager.getInstance(app).saveLocation(31.2, 121.5);
        AtomicReference<JsonObject> fix = new AtomicReference<>();
        new LocationHelper().getLocation(activity, json -> {
            fix.set(json);
            return kotlin.Unit.INSTANCE;
        });
        // This checks first that an answer arrived at all, before its fields are read.
        assertNotNull(fix.get());
        assertEquals(0, fix.get().get("result").getAsInt());
        assertEquals(31.2, fix.get().get("lat").getAsDouble(), 1e-9);
        assertEquals(121.5, fix.get().get("lon").getAsDouble(), 1e-9);

        // the bridge form answers the page's callback with the same fix
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<HorizonResult> answer = new AtomicReference<>();
        LocationBridgeUtil.requestLocation(activity, new ArgModel("getLocation", "cb", new HashMap<>(), r -> {
            answer.set(r);
            latch.countDown();
        }));
        // The answer is read without waiting on the latch, so with a stored fix requestLocation
        // calls back before it returns.
        assertEquals(0, answer.get().getCode());
        // Here the value is a JsonObject, while the request bridge's value was a Map.
        JsonObject value = (JsonObject) answer.get().getData().get("value");
        assertEquals(31.2, value.get("lat").getAsDouble(), 1e-9);
    }
}
