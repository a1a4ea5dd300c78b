package com.lorvodex.xhs.pay.lib.net;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.lorvodex.net.api.XhsApi;
import com.lorvodex.skynet.gson.GsonHelper;

import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.net.client.NetClient;
import app.net.client.NetClientBuilder;
import app.net.trace.RetrofitClientBuilder;
import app.core.main.storage.KeyValueStore;
import app.settings.AppSettings;
import retrofit2.Retrofit;
import server.LoopbackServer;

/**
 * For the report and pay tests: the loopback API server with the app's base URLs pointed at it
 * and the API clients registered the way the network module registers them.
 */
public final class LoopbackApi {

    private LoopbackApi() {
    }

    public static LoopbackServer start() {
        // What the app's start-up KeyValueStore.init does, without MMKV (its native library does
        // not load here): the settings the base URLs live in.
        KeyValueStore.appContext = RuntimeEnvironment.getApplication();
        KeyValueStore.useSharedPreferences = true;
        LoopbackServer server = LoopbackServer.start();
        AppSettings.setServerBaseUrl(server.baseUrl());
        AppSettings.setServerBaseUrlEdith(server.baseUrl());
        NetClient client = new NetClientBuilder().build();
        XhsApi.setServerClient(retrofit(client, AppSettings.getServerBaseUrl(), true));
        XhsApi.setEdithClient(retrofit(client, AppSettings.getServerBaseUrlEdith(), false));
        return server;
    }

    private static Retrofit retrofit(NetClient client, String baseUrl, boolean server) {
        return new RetrofitClientBuilder()
                .baseUrl(baseUrl)
                .client(client)
                .callFactory(Executors.newSingleThreadExecutor())
                .errorHandler(error -> { })
                .gson(GsonHelper.createGsonForApi())
                .useServer(server)
                .useEdith(!server)
                .build();
    }

    /** Runs the main looper until the condition holds (at most 5 s); returns whether it did. */
    public static boolean awaitMain(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
