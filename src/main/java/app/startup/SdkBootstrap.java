/*
 * Startup hook that drives the lifecycle engine of a SwanModuleFactory. initSdk registers the
 * factory with ModuleLoader, then initializes and starts the engine. onAsynCreate switches the
 * engine on or off, and onTerminate forwards shutdown. Each step looks the factory up in
 * ModuleLoader again, so they depend on the registration in initSdk.
 */
package app.startup;

import android.app.Application;

import app.discover.launch.SwanModuleFactory;
import app.image.util.FeatureToggles;
import app.module.ModuleLoader;
import core.utils.app.AppChecker;
import platform.engine.LifecycleEngine;
import app.lifecycle.AppLaunchHook;

public class SdkBootstrap extends AppLaunchHook {
    /**
     * The holder class is initialized only when getInstance first reads it, so the single instance
     * is created on first use.
     */
    public static class SdkBootstrapHolder {
        public static final SdkBootstrap INSTANCE = new SdkBootstrap();
    }

    public static SdkBootstrap getInstance() {
        return SdkBootstrapHolder.INSTANCE;
    }

    @Override
    public void onCreate(Application application) {
    }

    @Override
    public void onDelayCreate(Application application) {
    }

    @Override
    public void onAsynCreate(Application application) {
        boolean toggleEnabled = FeatureToggles.isEnabled();
        // Both checks run before they are combined, so AppChecker.check is called even when the
        // toggle is already on. The engine is enabled if either one is true.
        boolean appChecked = AppChecker.check(application);
        LifecycleEngine engine = (LifecycleEngine) ((SwanModuleFactory) ModuleLoader.get(SwanModuleFactory.class)).getLifecycleEngine();
        engine.setEnabled(toggleEnabled || appChecked);
    }

    public void initSdk(Application application) {
        // Registration comes first so the lookups below can find the factory. The engine is then
        // initialized before it is started.
        ModuleLoader.register(application, new SwanModuleFactory());
        ((LifecycleEngine) ((SwanModuleFactory) ModuleLoader.get(SwanModuleFactory.class)).getLifecycleEngine()).init(application);
        ((LifecycleEngine) ((SwanModuleFactory) ModuleLoader.get(SwanModuleFactory.class)).getLifecycleEngine()).start(application);
    }

    @Override
    public void onTerminate(Application application) {
        ((LifecycleEngine) ((SwanModuleFactory) ModuleLoader.get(SwanModuleFactory.class)).getLifecycleEngine()).onTerminate(application);
    }
}
