/*
 * Checks, under Robolectric, that the basic plugin answers a getDeviceInfo call made through a
 * CallbackBridge over a new XYHorizonInstance once it is subscribed. The key-value store is
 * pointed at the application's shared preferences before subscribing. tearDown removes the
 * subscriber, so the next test's subscription starts from none.
 */
package com.lorvodex.xybridge.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvodex.bridgecore.XYHorizonInstance;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.bridge.horizon.HorizonBridgeAdapter;
import app.core.main.storage.KeyValueStore;
import app.web.bridge.CallbackBridge;

/**
 * J40, device info: the basic plugin subscribed as the app's start does (HybridAppInitializer)
 * answers a page's getDeviceInfo with the app and device facts, never with a null value.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoBridgeTest {
    private final XhsBasicHorizonPluginMethod plugin = new XhsBasicHorizonPluginMethod();

    @After
    public void tearDown() {
        // Undoes addSubscriber, so a later test in the same JVM does not find this plugin still
        // subscribed.
        plugin.removeSubscriber();
    }

    @Test
    public void pageGetsTheDeviceInfo() {
        // what KeyValueStore.init(context, true) sets at start-up (MMKV's native library does not load here)
        KeyValueStore.appContext = RuntimeEnvironment.getApplication();
        KeyValueStore.useSharedPreferences = true;
        plugin.addSubscriber();
        CallbackBridge bridge = new CallbackBridge(new HorizonBridgeAdapter(new XYHorizonInstance()));
        AtomicReference<Map<String, ?>> answer = new AtomicReference<>();
        // The callback stores the reply map, and the assertions read it right after callMethod
        // returns. They therefore need the reply to arrive during the call; otherwise answer.get()
        // is null and the first assertion throws.
        bridge.callMethod("getDeviceInfo", "cb", new HashMap<>(), answer::set);

        assertEquals(String.valueOf(answer.get()), 0, answer.get().get("result"));
        // The device facts sit two levels down: the reply's value map holds another value map.
        Map<?, ?> info = (Map<?, ?>) ((Map<?, ?>) answer.get().get("value")).get("value");
        assertEquals("Android", info.get("systemName"));
        assertTrue(info.containsKey("appVersion"));
        assertTrue(info.containsKey("deviceId"));
        // containsValue(null) catches a key that is present with a null value, which the
        // containsKey checks above would still pass.
        assertFalse(info.containsValue(null));
    }
}
