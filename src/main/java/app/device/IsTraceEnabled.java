/*
 * Zero-argument function that returns NetFloatingManager's enabled flag as a boxed Boolean on
 * every invoke. NetworkModule gives it to the request trace interceptor.
 */
package app.device;

import net.mivetra.NetFloatingManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsTraceEnabled extends Lambda implements Function0 {
    public static final IsTraceEnabled INSTANCE = new IsTraceEnabled();

    public IsTraceEnabled() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return NetFloatingManager.INSTANCE.isEnabled();
    }
}
