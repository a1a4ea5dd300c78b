/*
 * Binds String items to rows that only show an inflated layout: onCreateViewHolder inflates one
 * fixed layout into a plain holder, and onBindViewHolder only checks its arguments, so the string
 * never reaches the view.
 */
package com.lorvodex.xhs.v2.setting.item.space;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lib.common.framework.binder.BaseRecyclerBinder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SettingSpaceItemBinder extends BaseRecyclerBinder<String, SettingSpaceItemBinder.ViewHolder> {
    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, @NotNull String item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to parent.
        View rootView = inflater.inflate(2131494077, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(rootView, "inflater.inflate(R.layou…ing_space, parent, false)");
        return new ViewHolder(rootView);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder{
        public ViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
        }
    }
}
