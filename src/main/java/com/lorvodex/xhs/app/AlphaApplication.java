/*
 * Registers the Alpha module entry with the module loader in onCreate, then forwards the
 * async-create and terminate steps to the module that the loader returns. onCreate must run before
 * either of those steps, because they look the entry up and dereference it.
 */
package com.lorvodex.xhs.app;

import android.app.Application;

import host.bridge.api.module.alpha.AlphaModuleProxy;

import app.module.ModuleLoader;
import app.lifecycle.AppLaunchHook;
import app.discover.launch.AlphaEntry;

import org.jetbrains.annotations.NotNull;

/**
 * Entry class for Alpha Module
 */
public final class AlphaApplication extends AppLaunchHook {

    public static final AlphaApplication INSTANCE = new AlphaApplication();

    private AlphaApplication() { }

    @Override
    public void onAsynCreate(@NotNull Application app) {
        super.onAsynCreate(app);
        // Looks up the entry registered in onCreate; the cast and the getModule call assume that
        // it exists and yields an AlphaModuleProxy.
        AlphaEntry alphaFactory = (AlphaEntry) ModuleLoader.get(AlphaEntry.class);
        AlphaModuleProxy alphaModule = (AlphaModuleProxy) alphaFactory.getModule();
        alphaModule.onAsynCreate(app);
    }

    @Override
    public void onCreate(@NotNull Application app) {
        ModuleLoader.register(app, new AlphaEntry(true));
    }

    @Override
    public void onTerminate(@NotNull Application app) {
        // The base hook's terminate runs before the module's own.
        super.onTerminate(app);
        AlphaEntry alphaFactory = (AlphaEntry) ModuleLoader.get(AlphaEntry.class);
        AlphaModuleProxy alphaModule = (AlphaModuleProxy) alphaFactory.getModule();
        alphaModule.onTerminate(app);
    }

}
