/*
 * A router that binds the text item binder to TextItemController and TextItemComponent through
 * BaseRouter's constructor. It has no other members, so all of its behavior is inherited.
 */
package app.setting.main.item;

import app.setting.text.TextItemBuilder.TextItemComponent;
import app.setting.text.TextItemController;
import app.core.widgets.adapter.linker.base.BaseRouter;
import com.lorvodex.xhs.v2.setting.item.text.SettingTextItemBinder;

public final class SettingTextPresenter extends BaseRouter<SettingTextItemBinder, TextItemController, SettingTextPresenter, TextItemComponent> {
    public SettingTextPresenter(SettingTextItemBinder settingTextItemBinder, TextItemController textItemController, TextItemComponent textItemComponent) {
        super(settingTextItemBinder, textItemController, textItemComponent);
    }
}
