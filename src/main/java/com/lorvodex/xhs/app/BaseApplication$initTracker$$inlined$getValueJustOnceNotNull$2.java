/*
 * Gson TypeToken that captures ApmCustomFilter as a runtime Type for the APM filter setting.
 */
package com.lorvodex.xhs.app;

import com.google.gson.reflect.TypeToken;

public final class BaseApplication$initTracker$$inlined$getValueJustOnceNotNull$2
        extends TypeToken<BaseApplication.ApmCustomFilter> {}
