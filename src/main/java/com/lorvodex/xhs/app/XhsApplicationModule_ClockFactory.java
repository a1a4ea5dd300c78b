/*
 * Dagger factory for the Clock binding: get() goes through the static clock(), which calls the
 * module's clock() each time and checks that the result is non-null.
 */
package com.lorvodex.xhs.app;

import app.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class XhsApplicationModule_ClockFactory implements Factory<Clock> {
    public final XhsApplicationModule module;

    public XhsApplicationModule_ClockFactory(XhsApplicationModule module) {
        this.module = module;
    }

    @Override
    public Clock get() {
        return clock(this.module);
    }

    public static Clock clock(XhsApplicationModule xhsApplicationModule) {
        Clock clock = xhsApplicationModule.clock();
        Preconditions.checkNotNull(clock, "Cannot return null from a non-@Nullable @Provides method");
        return clock;
    }

    /**
     * Builds a fresh factory around the given module, and keeps the module reference for later
     * get() calls.
     */
    public static XhsApplicationModule_ClockFactory create(XhsApplicationModule xhsApplicationModule) {
        return new XhsApplicationModule_ClockFactory(xhsApplicationModule);
    }
}
