/*
 * An item presenter for a text row. clickEvents returns the binder's PublishSubject of strings,
 * which emits only clicks that happen after subscribing.
 */
package app.setting.main.item;

import app.core.widgets.adapter.linker.base.BaseItemPresenter;
import com.lorvodex.xhs.v2.setting.item.text.SettingTextItemBinder;

public final class SettingTextHolder extends BaseItemPresenter<SettingTextItemBinder> {
    public final io.reactivex.subjects.PublishSubject<String> clickEvents() {
        return getBinder().getClickSubject();
    }

    public SettingTextHolder(SettingTextItemBinder settingTextItemBinder) {
        super(settingTextItemBinder);
    }
}
