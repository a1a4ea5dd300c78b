/*
 * Maps each click event, which carries only Unit, to the arrow bean captured at construction, so
 * the click stream says which row was tapped.
 */
package com.lorvodex.xhs.v2.privacy.item.arrow;

import app.privacy.settings.PrivacySettingsArrowBean;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ArrowItemMapper<T, R> implements Function<Unit, PrivacySettingsArrowBean> {
    public final PrivacySettingsArrowBean item;

    public ArrowItemMapper(PrivacySettingsArrowBean privacySettingsArrowBean) {
        this.item = privacySettingsArrowBean;
    }

    @Override // io.reactivex.functions.Function
    public final PrivacySettingsArrowBean apply(Unit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "it");
        return this.item;
    }
}
