/*
 * Background task that connects network metric reporting to the QUIC module's service.
 */
package com.lorvodex.xhs.app;

import app.discover.launch.QuicModuleEntry;
import app.module.BaseModuleFactory;
import app.module.ModuleLoader;
import app.task.priority.PriorityTask;

import services.xhs.api.module.net.NetMetricService;

public final class SkynetApplication$onAsynCreate$2 extends PriorityTask {
    public SkynetApplication$onAsynCreate$2(String name) {
        super(name, null, 2, null);
    }

    @Override
    public void execute() {
        BaseModuleFactory module = (QuicModuleEntry) ModuleLoader.get(QuicModuleEntry.class);
        // Nothing happens when the module is absent or its service does not implement
        // NetMetricService, so the printer is attached only where metrics are supported.
        if (module != null) {
            Object service = module.getService();
            if (service instanceof NetMetricService) {
                ((NetMetricService) service).setMetricsPrinter(new SkynetApplication$onAsynCreate$2$execute$1());
            }
        }
    }
}
