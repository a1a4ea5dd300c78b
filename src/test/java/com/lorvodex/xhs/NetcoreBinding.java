/*
 * Lets the long-link client's bindService connect under Robolectric. It creates the app's
 * NetcoreService through Robolectric's service lifecycle and registers that service's binder for
 * its component name, so a bind to NetcoreService gets an in-process binder. LoopbackPhone.start
 * and StartTest.setUp call this before the app's start binds.
 */
package com.lorvodex.xhs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.lorvodex.xynetcore.NetcoreService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The long link's service for the start under Robolectric: the host binds no real service (it
 * would connect with no name and no binder), so the app's NetcoreService is created here and its
 * binder is handed to the long-link client's bindService, as the ":longlink" process would.
 */
public final class NetcoreBinding {

    private NetcoreBinding() {
    }

    public static void serve() {
        Application app = RuntimeEnvironment.getApplication();
        NetcoreService service = Robolectric.buildService(NetcoreService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NetcoreService.class),
                service.onBind(new Intent()));
    }
}
