package app.discover.launch;

import app.module.BaseModuleFactory;
import module.api.swan.SwanModuleService;

public class SwanModuleFactory extends BaseModuleFactory<SwanModuleService> {
    /**
     * Each call builds a new launcher bound to this factory, so that launcher can mark it
     * initialized.
     */
    @Override
    public SwanModuleService create() {
        return new SwanModuleLauncher(this);
    }
}
