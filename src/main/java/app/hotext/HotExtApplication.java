package app.hotext;

import app.lifecycle.AppLaunchHook;

/**
 * Start-up hook of the hot-extension module. MainApplication runs it in its place in moduleAppList and asks
 * nothing else of it; the module's own code is not in this tree, so every stage keeps
 * AppLaunchHook's default (no work).
 */
public final class HotExtApplication extends AppLaunchHook {

    public static final HotExtApplication INSTANCE = new HotExtApplication();

    private HotExtApplication() {
    }
}
