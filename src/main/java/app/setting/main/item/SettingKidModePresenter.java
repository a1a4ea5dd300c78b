/*
 * A router that binds the kid-mode item binder to KidModeController and KidModeComponent through
 * BaseRouter's constructor. It declares nothing else, so all of its behavior is inherited.
 */
package app.setting.main.item;

import l.f0.u1.r0.i.r.kidmode.KidModeBuilder.KidModeComponent;
import l.f0.u1.r0.i.r.kidmode.KidModeController;
import app.core.widgets.adapter.linker.base.BaseRouter;
import com.lorvodex.xhs.v2.setting.item.kidmode.SettingKidModeItemBinder;

public final class SettingKidModePresenter extends BaseRouter<SettingKidModeItemBinder, KidModeController, SettingKidModePresenter, KidModeComponent> {
    public SettingKidModePresenter(SettingKidModeItemBinder settingKidModeItemBinder, KidModeController kidModeController, KidModeComponent kidModeComponent) {
        super(settingKidModeItemBinder, kidModeController, kidModeComponent);
    }
}
