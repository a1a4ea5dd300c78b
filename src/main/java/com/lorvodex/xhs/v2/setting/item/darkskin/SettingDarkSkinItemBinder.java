/*
 * Shows the dark-skin switch row and reports the user's turns of it through one shared
 * PublishSubject. Binding sets the switch's title from the item and checks it when SkinSettings
 * says the context is not using the light theme. It then subscribes to the switch's checked
 * changes. Each later change is mapped by a SwitchStateMapper, built with the holder, into a
 * CheckedChangeEvent and forwarded to clickSubject.
 */
package com.lorvodex.xhs.v2.setting.item.darkskin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.widget.RxCompoundButton;
import com.lorvodex.xhs.R;

import app.setting.main.item.SettingUnsupportedItem;
import io.reactivex.subjects.PublishSubject;
import lib.common.framework.binder.BaseRecyclerBinder;
import skin.settings.SkinSettings;

/**
 * Binds the dark-skin row of the settings list: a switch titled by the item that is on while the
 * dark skin is in use. Turning it reaches clickSubject as a CheckedChangeEvent.
 */
public final class SettingDarkSkinItemBinder extends BaseRecyclerBinder<SettingUnsupportedItem, SettingDarkSkinItemBinder.ViewHolder> {

    private final PublishSubject<CheckedChangeEvent> clickSubject = PublishSubject.create();

    public final PublishSubject<CheckedChangeEvent> getClickSubject() {
        return clickSubject;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_setting_switch, parent, false));
    }

    /**
     * The switch shows the skin in use before its changes are listened to, so binding emits
     * nothing; only a turn by the user does.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, SettingUnsupportedItem item) {
        SwitchCompat switchView = holder.getSwitchView();
        switchView.setText(item.getTitle());
        // Checked is the inverse of isLightThemeFor: with the light theme in use, the switch shows
        // off.
        switchView.setChecked(!SkinSettings.isLightThemeFor(switchView.getContext()));
        // checkedChanges emits the current state as soon as it is subscribed; skipInitialValue
        // drops that one value, which is just the state set on the line above.
        RxCompoundButton.checkedChanges(switchView).skipInitialValue().map(new SwitchStateMapper<Boolean, CheckedChangeEvent>(holder)).subscribe(clickSubject);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final SwitchCompat switchView;

        public ViewHolder(View view) {
            super(view);
            switchView = view.findViewById(R.id.switchCompat);
        }

        public final SwitchCompat getSwitchView() {
            return switchView;
        }
    }

    /**
     * The switch that was turned and its new state.
     */
    public static final class CheckedChangeEvent {
        private final View source;
        private final boolean checked;

        public CheckedChangeEvent(View source, boolean checked) {
            this.source = source;
            this.checked = checked;
        }

        public final View getSource() {
            return source;
        }

        public final boolean isChecked() {
            return checked;
        }
    }
}
