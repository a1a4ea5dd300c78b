/*
 * Keeps two flags around the wrapped SwanModuleService: enabled, which can be switched at any
 * time, and started, which limits onCreate to the first start call that runs while enabled. init
 * and onTerminate always reach the service.
 */
package platform.engine;

import android.app.Application;

import module.api.swan.SwanModuleService;

/**
 * Drives a module service through the app's start: init attaches it, start creates it, the idle
 * step lets it check for its upgrade, terminate ends it. A disabled engine does not create the
 * service nor run its idle step.
 */
public final class LifecycleEngine {

    private final SwanModuleService service;
    private volatile boolean enabled = true;
    private boolean started;

    public LifecycleEngine(SwanModuleService service) {
        this.service = service;
    }

    public void init(Application application) {
        service.onAttach(application);
    }

    /**
     * synchronized so two threads calling start at the same moment cannot both create the service.
     */
    public synchronized void start(Application application) {
        if (enabled && !started) {
            started = true;
            service.onCreate(application);
        }
    }

    public void initOnIdle(Application application) {
        if (enabled) {
            service.onUpgrade(application);
        }
    }

    /**
     * Disabling after a start does not undo onCreate; enabling again lets a start that has not yet
     * created the service go ahead.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void onTerminate(Application application) {
        service.onTerminate(application);
    }
}
