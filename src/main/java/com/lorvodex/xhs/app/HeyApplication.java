/*
 * Bridges app lifecycle callbacks to the Hey module. onCreate registers a HeyEntry with
 * ModuleLoader and forwards onCreate to it. onAsynCreate and onTerminate look the entry up again
 * and forward the call to its HeyModuleLifecycle.
 */
package com.lorvodex.xhs.app;

import android.app.Application;

import app.module.BaseModuleFactory;
import app.module.ModuleLoader;
import app.lifecycle.AppLaunchHook;
import app.discover.launch.HeyEntry;
import modules.bridge.app.lifecycle.hey.HeyModuleLifecycle;

/**
 * Hey 组件
 */
public final class HeyApplication extends AppLaunchHook {
    public static final HeyApplication INSTANCE = new HeyApplication();

    @Override public void onAsynCreate(Application app) {
        BaseModuleFactory module = ModuleLoader.get(HeyEntry.class);
        ((HeyModuleLifecycle) ((HeyEntry) module).getLifecycle()).onAsynCreate(app);
    }

    @Override
    public void onCreate(Application app) {
        // Registration comes before the lookup, so the get below finds this entry.
        ModuleLoader.register(app, new HeyEntry(true));
        BaseModuleFactory module = ModuleLoader.get(HeyEntry.class);
        ((HeyModuleLifecycle) ((HeyEntry) module).getLifecycle()).onCreate(app);
    }


    @Override
    public void onTerminate(Application app) {
        // Base teardown runs before the module's own onTerminate.
        super.onTerminate(app);
        BaseModuleFactory module = ModuleLoader.get(HeyEntry.class);
        ((HeyModuleLifecycle) ((HeyEntry) module).getLifecycle()).onTerminate(app);
    }
}
