package app.device;

import net.mivetra.NetFloatingManager;

import p.z.b.Function0;
import p.z.c.Lambda;

public final class IsTraceEnabled extends Lambda implements Function0 {
    public static final IsTraceEnabled INSTANCE = new IsTraceEnabled();

    public IsTraceEnabled() {
        super(0);
    }

    /**
     * Reads NetFloatingManager on every call instead of caching the flag.
     */
    @Override
    public final Object invoke() {
        return NetFloatingManager.INSTANCE.isEnabled();
    }
}
