/*
 * Gson TypeToken that captures Integer as a runtime Type for the frame sample rate setting.
 */
package com.lorvodex.xhs.app;

import com.google.gson.reflect.TypeToken;

public final class BaseApplication$initUIFrameTracker$$inlined$getValueJustOnceNotNull$1 extends TypeToken<Integer> {}
