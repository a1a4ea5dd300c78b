/*
 * A router that binds the dark-skin item binder to its DarkSkinController and DarkSkinComponent by
 * passing all three to BaseRouter. It declares nothing else, so all of its behavior is inherited
 * from BaseRouter.
 */
package app.setting.main.item;

import l.f0.u1.r0.i.r.darkskin.DarkSkinBuilder.DarkSkinComponent;
import l.f0.u1.r0.i.r.darkskin.DarkSkinController;
import app.core.widgets.adapter.linker.base.BaseRouter;
import com.lorvodex.xhs.v2.setting.item.darkskin.SettingDarkSkinItemBinder;

public final class SettingDarkSkinPresenter extends BaseRouter<SettingDarkSkinItemBinder, DarkSkinController, SettingDarkSkinPresenter, DarkSkinComponent> {
    public SettingDarkSkinPresenter(SettingDarkSkinItemBinder settingDarkSkinItemBinder, DarkSkinController darkSkinController, DarkSkinComponent darkSkinComponent) {
        super(settingDarkSkinItemBinder, darkSkinController, darkSkinComponent);
    }
}
