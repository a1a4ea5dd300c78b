/*
 * A stateless singleton start-up hook. The private constructor makes INSTANCE the only object, and
 * no AppLaunchHook stage is overridden.
 */
package com.lorvodex.daemon.lib.base;

import app.lifecycle.AppLaunchHook;

/**
 * Start-up hook of the keep-alive daemon module. MainApplication runs it in its place in moduleAppList and asks
 * nothing else of it; the module's own code is not in this tree, so every stage keeps
 * AppLaunchHook's default (no work).
 */
public final class DaemonApplication extends AppLaunchHook {

    public static final DaemonApplication INSTANCE = new DaemonApplication();

    private DaemonApplication() {
    }
}
