/*
 * An item presenter that wraps a dark-skin binder. clickEvents exposes the binder's PublishSubject
 * of checked-change events, so a subscriber receives only events emitted after it subscribes.
 */
package app.setting.main.item;

import app.core.widgets.adapter.linker.base.BaseItemPresenter;
import com.lorvodex.xhs.v2.setting.item.darkskin.SettingDarkSkinItemBinder;

public final class SettingDarkSkinHolder extends BaseItemPresenter<SettingDarkSkinItemBinder> {
    public final io.reactivex.subjects.PublishSubject<SettingDarkSkinItemBinder.CheckedChangeEvent> clickEvents() {
        return getBinder().getClickSubject();
    }

    public SettingDarkSkinHolder(SettingDarkSkinItemBinder settingDarkSkinItemBinder) {
        super(settingDarkSkinItemBinder);
    }
}
