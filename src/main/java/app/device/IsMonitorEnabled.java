/*
 * Function object that returns NetFloatingManager's current enabled flag, boxed, each time it is
 * invoked. NetworkModule passes INSTANCE to the fallback BodyCaptureInterceptor.
 */
package app.device;

import net.mivetra.NetFloatingManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsMonitorEnabled extends Lambda implements Function0 {
    public static final IsMonitorEnabled INSTANCE = new IsMonitorEnabled();

    public IsMonitorEnabled() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return NetFloatingManager.INSTANCE.isEnabled();
    }
}
