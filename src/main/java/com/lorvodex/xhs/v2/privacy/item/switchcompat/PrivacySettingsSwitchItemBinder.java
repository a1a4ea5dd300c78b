/*
 * Binds privacy rows that each hold one SwitchCompat, whose text and checked state come from a
 * PrivacySwitchItem, and reports user toggles. Each later change of the switch becomes a new item
 * carrying the new state, pushed into clickSubject. A listener subscribes through getClickSubject,
 * and the one subject serves all rows of this binder.
 */
package com.lorvodex.xhs.v2.privacy.item.switchcompat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.privacy.settings.PrivacySwitchItem;
import lib.common.framework.binder.BaseRecyclerBinder;

import com.jakewharton.rxbinding3.widget.RxCompoundButton;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacySettingsSwitchItemBinder extends BaseRecyclerBinder<PrivacySwitchItem, PrivacySettingsSwitchItemBinder.ViewHolder> {
    /**
     * Emits items rather than booleans, so an observer receives the row's text together with the
     * new checked state.
     */
    public final PublishSubject<PrivacySwitchItem> clickSubject;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final SwitchCompat switchView;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            // Looks the switch up once per inflated row; the cast expects a SwitchCompat at that
            // id in the layout.
            View switchCompatView = view.findViewById(2131301786);
            Intrinsics.checkExpressionValueIsNotNull(switchCompatView, "view.findViewById(R.id.switchCompat)");
            this.switchView = (SwitchCompat) switchCompatView;
        }

        public final SwitchCompat getSwitchView() {
            return this.switchView;
        }
    }

    public PrivacySettingsSwitchItemBinder() {
        PublishSubject<PrivacySwitchItem> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<PrivacySettingsSwitchBean>()");
        this.clickSubject = subject;
    }

    public final PublishSubject<PrivacySwitchItem> getClickSubject() {
        return this.clickSubject;
    }

    @Override // lib.common.framework.binder.BaseRecyclerBinder
    public void onBindViewHolder(ViewHolder viewHolder, PrivacySwitchItem privacySwitchItem) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(privacySwitchItem, "item");
        viewHolder.getSwitchView().setText(privacySwitchItem.getText());
        // The listener is cleared before setChecked, so the state set for a recycled row does not
        // reach a listener attached by an earlier bind.
        viewHolder.getSwitchView().setOnCheckedChangeListener(null);
        viewHolder.getSwitchView().setChecked(privacySwitchItem.isChecked());
        // Each later change of the switch emits a copy of the item with the new state
        RxCompoundButton.checkedChanges(viewHolder.getSwitchView()).skipInitialValue().map(new SwitchItemMapper(privacySwitchItem)).subscribe(this.clickSubject);
    }

    @Override // lib.common.framework.binder.BaseRecyclerBinder
    public ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // The row is not attached here; RecyclerView adds it to the parent itself.
        View itemView = layoutInflater.inflate(2131494078, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "inflater.inflate(R.layou…ng_switch, parent, false)");
        return new ViewHolder(itemView);
    }
}
