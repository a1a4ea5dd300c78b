/*
 * Turns each new checked state of a switch into a fresh PrivacySwitchItem with the captured item's
 * text, leaving the captured item unchanged.
 */
package com.lorvodex.xhs.v2.privacy.item.switchcompat;

import app.privacy.settings.PrivacySwitchItem;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchItemMapper<T, R> implements Function<Boolean, PrivacySwitchItem> {
    public final PrivacySwitchItem item;

    public SwitchItemMapper(PrivacySwitchItem privacySwitchItem) {
        this.item = privacySwitchItem;
    }

    @Override // io.reactivex.functions.Function
    public final PrivacySwitchItem apply(Boolean bool) {
        Intrinsics.checkParameterIsNotNull(bool, "it");
        // For example, an item with text "A" and state false, toggled on, yields a new item with
        // text "A" and state true.
        return new PrivacySwitchItem(this.item.getText(), bool);
    }
}
