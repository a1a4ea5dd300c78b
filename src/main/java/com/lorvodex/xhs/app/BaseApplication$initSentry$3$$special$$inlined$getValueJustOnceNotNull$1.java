/*
 * Gson TypeToken that captures Long as a runtime Type for reading the ANR timeout setting.
 */
package com.lorvodex.xhs.app;

import com.google.gson.reflect.TypeToken;

public final class BaseApplication$initSentry$3$$special$$inlined$getValueJustOnceNotNull$1 extends TypeToken<Long> {}
