/*
 * Maps each checked state from a switch stream to a CheckedChangeEvent that pairs the holder's
 * switch view with that state. The holder is fixed when the mapper is created.
 */
package com.lorvodex.xhs.v2.setting.item.darkskin;

import io.reactivex.functions.Function;

public final class SwitchStateMapper<T, R> implements Function<Boolean, SettingDarkSkinItemBinder.CheckedChangeEvent> {
    public final SettingDarkSkinItemBinder.ViewHolder holder;

    public SwitchStateMapper(SettingDarkSkinItemBinder.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final SettingDarkSkinItemBinder.CheckedChangeEvent apply(Boolean checked) {
        return new SettingDarkSkinItemBinder.CheckedChangeEvent(this.holder.getSwitchView(), checked);
    }
}
