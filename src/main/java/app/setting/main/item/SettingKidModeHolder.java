/*
 * An item presenter for the kid-mode row. clickEvents hands out the binder's PublishSubject of
 * strings, which delivers only clicks made after subscribing.
 */
package app.setting.main.item;

import app.core.widgets.adapter.linker.base.BaseItemPresenter;
import com.lorvodex.xhs.v2.setting.item.kidmode.SettingKidModeItemBinder;

public final class SettingKidModeHolder extends BaseItemPresenter<SettingKidModeItemBinder> {
    public final io.reactivex.subjects.PublishSubject<String> clickEvents() {
        return getBinder().getClickSubject();
    }

    public SettingKidModeHolder(SettingKidModeItemBinder settingKidModeItemBinder) {
        super(settingKidModeItemBinder);
    }
}
