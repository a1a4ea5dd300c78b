package app.discover.launch;

import app.module.BaseModuleFactory;
import module.api.swan.SwanModuleService;
import platform.engine.LifecycleEngine;

public class SwanModuleFactory extends BaseModuleFactory<SwanModuleService> {
    /**
     * Each call builds a new launcher bound to this factory, so that launcher can mark it
     * initialized.
     */
    private LifecycleEngine lifecycleEngine;

    /**
     * The engine that takes the mini-program service through the start; made once, over the
     * service.
     */
    public synchronized LifecycleEngine getLifecycleEngine() {
        if (lifecycleEngine == null) {
            lifecycleEngine = new LifecycleEngine(getService());
        }
        return lifecycleEngine;
    }

    @Override
    public SwanModuleService create() {
        return new SwanModuleLauncher(this);
    }
}
