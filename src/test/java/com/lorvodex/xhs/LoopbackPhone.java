package com.lorvodex.xhs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lorvodex.xhs.app.XhsApplication;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.core.boot.privacy.PrivacyUtils;
import app.settings.AppSettings;
import server.LoopbackServer;

/**
 * (Stand-in until the shared harness of issue 20 lands; same members.) The app on the loopback
 * server: start() starts the server, points the app's own settings at it, records the consent and
 * runs the app's full start, whose network hook registers the API clients.
 */
public final class LoopbackPhone {

    private LoopbackPhone() {
    }

    public static LoopbackServer start() {
        // until issue 20's start order lands: the config store asks for a client before the
        // network hook registers the app's own
        LoopbackServer server = pointAt(app.login.model.LoopbackApi.start());
        NetcoreBinding.serve();
        Application app = RuntimeEnvironment.getApplication();
        ((XhsApplication) app).initApplication();
        PrivacyUtils.setPrivacyAccepted(app, true);
        return server;
    }

    public static LoopbackServer pointAt(LoopbackServer server) {
        AppSettings.setServerBaseUrl(server.baseUrl());
        AppSettings.setServerBaseUrlEdith(server.baseUrl());
        return server;
    }

    public static boolean awaitMain(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
