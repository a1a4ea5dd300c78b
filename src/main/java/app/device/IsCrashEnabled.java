/*
 * Zero-argument function object that reads NetFloatingManager's enabled flag on each invoke and
 * returns it as a boxed Boolean. NetworkModule gates one BodyCaptureInterceptor with it.
 */
package app.device;

import net.mivetra.NetFloatingManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsCrashEnabled extends Lambda implements Function0 {
    public static final IsCrashEnabled INSTANCE = new IsCrashEnabled();

    public IsCrashEnabled() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return NetFloatingManager.INSTANCE.isEnabled();
    }
}
