/*
 * Implements an RxJava Function that ignores the incoming Unit and returns the title of the
 * SettingTitleItem captured at construction.
 */
package com.lorvodex.xhs.v2.setting.item.text;

import app.setting.main.item.SettingTitleItem;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each click on a title to that item's title text.
 */
public final class TitleTextMapper<T, R> implements Function {
    public final SettingTitleItem $titleItem;

    public TitleTextMapper(SettingTitleItem settingTitleItem) {
        this.$titleItem = settingTitleItem;
    }

    public final String apply(@NotNull Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return this.$titleItem.getTitle();
    }

    /**
     * Raw-typed entry point RxJava calls; it casts the input to Unit, so any other type throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        return apply((Unit) o);
    }
}
