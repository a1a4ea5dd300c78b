/*
 * Gives the feature module one shared start-up hook; the private constructor makes INSTANCE the
 * only object ever created.
 */
package app.feature;

import app.lifecycle.AppLaunchHook;

/**
 * Start-up hook of the feature module. MainApplication runs it in its place in moduleAppList and asks
 * nothing else of it; the module's own code is not in this tree, so every stage keeps
 * AppLaunchHook's default (no work).
 */
public final class FeatureApplication extends AppLaunchHook {

    public static final FeatureApplication INSTANCE = new FeatureApplication();

    private FeatureApplication() {
    }
}
