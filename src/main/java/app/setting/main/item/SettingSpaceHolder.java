/*
 * An item presenter for a space row that only wraps its binder. Unlike the other holders, it
 * exposes no click events.
 */
package app.setting.main.item;

import app.core.widgets.adapter.linker.base.BaseItemPresenter;
import com.lorvodex.xhs.v2.setting.item.space.SettingSpaceItemBinder;

public final class SettingSpaceHolder extends BaseItemPresenter<SettingSpaceItemBinder> {
    public SettingSpaceHolder(SettingSpaceItemBinder settingSpaceItemBinder) {
        super(settingSpaceItemBinder);
    }
}
