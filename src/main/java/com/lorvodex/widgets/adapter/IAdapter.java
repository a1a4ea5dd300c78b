/*
 * Contract a CommonRvAdapter subclass fulfils: map each element to a view type, and build the row
 * item for a type.
 */
package com.lorvodex.widgets.adapter;

import androidx.annotation.Keep;

import app.widgets.adapter.AdapterItem;

public interface IAdapter<T> {
    @Keep
    AdapterItem createItem(int i);

    int getItemType(T t);
}
