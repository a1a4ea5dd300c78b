/*
 * Hooks the Alioth module into startup by starting its status source with the application in
 * onCreate.
 */
package com.lorvodex.xhs.app;

import android.app.Application;

import lib.core.alioth.AliothStatusSource;
import app.lifecycle.AppLaunchHook;

import org.jetbrains.annotations.NotNull;

/**
 * Alioth module
 */
public final class AliothApplication extends AppLaunchHook {

    /**
     * The single shared instance; the private constructor keeps it that way.
     */
    public static final AliothApplication INSTANCE = new AliothApplication();

    private AliothApplication() {}

    @Override
    public void onCreate(@NotNull Application app) {
        AliothStatusSource.Companion.start(app);
    }
}
