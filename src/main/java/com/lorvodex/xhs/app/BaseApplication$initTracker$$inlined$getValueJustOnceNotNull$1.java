/*
 * Gson TypeToken that captures Boolean as a runtime Type for the tracker request-monitor setting.
 */
package com.lorvodex.xhs.app;

import com.google.gson.reflect.TypeToken;

public final class BaseApplication$initTracker$$inlined$getValueJustOnceNotNull$1 extends TypeToken<Boolean> {}
