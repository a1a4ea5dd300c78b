/*
 * Provides a static init method taking a flag, whose body does nothing.
 */
package com.lorvodex.xhs.app;

public final class LeakCanaryManagerKt {

    public static final void initLeakCanary(final boolean reportToDingTalk) {
    }
}
