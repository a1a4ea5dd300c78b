package app.device;

import net.mivetra.NetFloatingManager;

import p.z.b.Function0;
import p.z.c.Lambda;

public final class IsCrashEnabled extends Lambda implements Function0 {
    public static final IsCrashEnabled INSTANCE = new IsCrashEnabled();

    public IsCrashEnabled() {
        super(0);
    }

    /**
     * Reads the same NetFloatingManager flag again, anew at every invocation.
     */
    @Override
    public final Object invoke() {
        return NetFloatingManager.INSTANCE.isEnabled();
    }
}
