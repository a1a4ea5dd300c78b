/*
 * Kotlin one-argument function returning its argument's toString(); RemainedResultsLogger passes
 * it to joinToString to render each zipped result.
 */
package com.lorvodex.xhs.pay.lib;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ObjectToStringMapper extends Lambda<String> implements Function1<Object, String> {
    public static final ObjectToStringMapper INSTANCE = new ObjectToStringMapper();

    public ObjectToStringMapper() {
        super(1);
    }

    @Override
    public final String invoke(Object it) {
        return it.toString();
    }
}
