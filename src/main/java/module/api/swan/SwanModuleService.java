/*
 * Lifecycle hooks the host calls on the mini-program module, plus SwanRouter's routing;
 * LifecycleEngine maps its init, start, idle and terminate steps onto onAttach, onCreate,
 * onUpgrade and onTerminate.
 */
package module.api.swan;

import android.app.Application;

import services.api.module.entry.swan.SwanRouter;

/**
 * The mini-program module's service: its lifecycle and the upgrade it asks for when absent.
 */
public interface SwanModuleService extends SwanRouter {
    void onAttach(Application application);

    void onCreate(Application application);

    void onForegroundChanged(boolean foreground);

    void onUpgrade(Application application);

    void onTerminate(Application application);
}
