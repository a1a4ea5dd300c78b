/*
 * Maps each Unit click signal to a ServiceSettingEvent that carries the bound item and the
 * holder's content layout. Both are captured at construction, so every click reports the item that
 * was bound when the mapper was made.
 */
package com.lorvodex.xhs.v2.setting.item.service;

import com.lorvodex.entities.BaseImageBean;

import io.reactivex.functions.Function;

import kotlin.Unit;

public final class ServiceEventMapper<T, R> implements Function<Unit, SettingServiceItemBinder.ServiceSettingEvent> {
    public final BaseImageBean $item;
    public final SettingServiceItemBinder.ViewHolder $holder;

    public ServiceEventMapper(BaseImageBean baseImageBean, SettingServiceItemBinder.ViewHolder viewHolder) {
        this.$item = baseImageBean;
        this.$holder = viewHolder;
    }

    @Override
    public final SettingServiceItemBinder.ServiceSettingEvent apply(Unit unit) {
        return new SettingServiceItemBinder.ServiceSettingEvent(this.$item, this.$holder.getContentLayout());
    }
}
