/*
 * Tests of the V3 JS bridge. A page's call goes through CallbackBridge and HorizonBridgeAdapter to
 * the handler registered under the method name, and the answer comes back as a map with result,
 * message and value. Handlers are registered with addSubscriber and removed afterwards. The bridge
 * reaches them even though it wraps a separate instance, so these tests rely on registration not
 * being tied to the wrapped instance.
 */
package app.web.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonArray;
import com.lorvodex.bridgecore.XYHorizonInstance;
import com.lorvodex.xywebview.bridge.XhsWebViewHorizonPluginMethod;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.bridge.horizon.HorizonBridgeAdapter;
import app.horizon.model.ArgModel;
import app.horizon.model.HorizonResult;

/**
 * The V3 JS bridge as JsBridge builds it: a CallbackBridge over the Horizon instance, with the web
 * view plugin subscribed as JsBridge.onStop does.
 */
@RunWith(RobolectricTestRunner.class)
public class HorizonBridgeTest {
    private final XhsWebViewHorizonPluginMethod plugin = new XhsWebViewHorizonPluginMethod();
    private CallbackBridge bridge;

    @Before
    public void setUp() {
        // Subscribed before each test and removed after it, so each test starts with only the
        // plugin's handlers.
        plugin.addSubscriber();
        bridge = new CallbackBridge(new HorizonBridgeAdapter(new XYHorizonInstance()));
    }

    @After
    public void tearDown() {
        plugin.removeSubscriber();
    }

    private Map<String, ?> call(String method) {
        AtomicReference<Map<String, ?>> answer = new AtomicReference<>();
        // A handler that answers at once calls back before callMethod returns; one that answers
        // later leaves the reference null.
        bridge.callMethod(method, "cb", new HashMap<>(), answer::set);
        return answer.get();
    }

    @Test
    public void pageCallReachesPluginAndIsAnswered() {
        Map<String, ?> answer = call("getSupportedEvents");
        assertNotNull(answer);
        assertEquals(0, answer.get("result"));
        // The answer's value is a map whose own value is the JSON array of events, with resume
        // first and pause second.
        Map<?, ?> content = (Map<?, ?>) answer.get("value");
        JsonArray events = (JsonArray) content.get("value");
        assertEquals("resume", events.get(0).getAsString());
        assertEquals("pause", events.get(1).getAsString());
    }

    @Test
    public void unknownOrUnsubscribedMethodIsAnsweredWithError() {
        Map<String, ?> unknown = call("noSuchMethod");
        assertEquals(-1, unknown.get("result"));
        assertEquals("method not supported: noSuchMethod", unknown.get("message"));

        // Once the plugin is unsubscribed, a method it served is answered with -1, just like an
        // unknown one.
        plugin.removeSubscriber();
        assertEquals(-1, call("getSupportedEvents").get("result"));
    }

    @Test
    public void unlistedCodeIsReportedAsSuccessWithTheRealCodeInValue() {
        XYHorizonInstance custom = new XYHorizonInstance() {
            @Override
            public void horizonSubscriberRegister() {
                getHorizonSubscriber().register("custom", (ArgModel arg) ->
                        new HorizonResult(461, "captcha", Collections.singletonMap("value", "x")));
            }
        };
        custom.addSubscriber();
        // The finally keeps the extra handler from reaching later tests when an assertion fails.
        try {
            Map<String, ?> answer = call("custom");
            // Code 461 is not passed through: the outer answer reads 0 and success, while the
            // handler's 461 and its value x sit in the value map.
            assertEquals(0, answer.get("result"));
            assertEquals("success", answer.get("message"));
            Map<?, ?> content = (Map<?, ?>) answer.get("value");
            assertEquals(461, content.get("result"));
            assertEquals("x", content.get("value"));
        } finally {
            custom.removeSubscriber();
        }
    }

    @Test
    public void asyncHandlerAnswersThroughTheCallback() {
        AtomicReference<ArgModel> pending = new AtomicReference<>();
        XYHorizonInstance async = new XYHorizonInstance() {
            @Override
            public void horizonSubscriberRegister() {
                // This handler returns Unit instead of a result and keeps the argument, so the
                // answer waits for its callback.
                getHorizonSubscriber().register("laterASync", (ArgModel arg) -> {
                    pending.set(arg);
                    return kotlin.Unit.INSTANCE;
                });
            }
        };
        async.addSubscriber();
        try {
            AtomicReference<Map<String, ?>> answer = new AtomicReference<>();
            bridge.callMethod("laterASync", "cb", new HashMap<>(), answer::set);
            // Nothing has answered yet; calling the kept callback then delivers 0 and done to the
            // page's callback.
            assertNull(answer.get());
            pending.get().getCallback().onResult(new HorizonResult(0, "done", null));
            assertEquals(0, answer.get().get("result"));
            assertEquals("done", answer.get().get("message"));
        } finally {
            async.removeSubscriber();
        }
    }
}
