/*
 * Launch hook that, in onCreate, installs the media library module through ModuleLoader and then
 * initialises MediaPlayerManager with the application, in that order.
 */
package com.lorvodex.xhs.app;

import android.app.Application;

import app.discover.launch.MediaLibModuleEntry;
import app.module.ModuleLoader;
import app.lifecycle.AppLaunchHook;
import libs.xhs.media.player.MediaPlayerManager;

public final class SwanMediaPlayerApplication extends AppLaunchHook {
    public static final SwanMediaPlayerApplication INSTANCE = new SwanMediaPlayerApplication();

    @Override
    public void onCreate(Application application) {
        ModuleLoader.install(application, new MediaLibModuleEntry());
        MediaPlayerManager.INSTANCE.init(application);
    }
}
