/*
 * Turns each Unit signal, such as a click, into an empty string; the one shared INSTANCE serves
 * all callers.
 */
package com.lorvodex.xhs.v2.setting.item.kidmode;

import io.reactivex.functions.Function;

import kotlin.Unit;

public final class EmptyTextMapper<T, R> implements Function<Unit, String> {
    public static final EmptyTextMapper INSTANCE = new EmptyTextMapper();

    @Override
    public final String apply(Unit unit) {
        return "";
    }
}
