/*
 * Holds one process-wide DeviceInfoSource; getProvider returns null until setProvider runs, and
 * the volatile field makes a value set on one thread visible on every thread.
 */
package com.lorvodex.u.p;

import app.fingerprint.api.DeviceInfoSource;

/** Where the fingerprint SDK gets its device information from. */
public final class ProviderRegistry {

    private static volatile DeviceInfoSource provider;

    private ProviderRegistry() {
    }

    public static void setProvider(DeviceInfoSource source) {
        provider = source;
    }

    public static DeviceInfoSource getProvider() {
        return provider;
    }
}
