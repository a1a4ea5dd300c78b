package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the MSA OAID SDK (not served by any registry): its loader, which must run once
 * before MdidSdkHelper is used.
 */
public final class JLibrary {

    private static volatile boolean initiated;

    private JLibrary() {
    }

    public static void InitEntry(Context context) {
        // Only records whether the context is non-null; the real call loads the SDK.
        initiated = context != null;
    }

    public static boolean isInitiated() {
        return initiated;
    }
}
