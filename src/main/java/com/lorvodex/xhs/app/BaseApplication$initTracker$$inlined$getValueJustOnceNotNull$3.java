/*
 * Gson TypeToken that captures a String-to-Double map type for the APM sample rates.
 */
package com.lorvodex.xhs.app;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class BaseApplication$initTracker$$inlined$getValueJustOnceNotNull$3
        extends TypeToken<Map<String, ? extends Double>> {}
