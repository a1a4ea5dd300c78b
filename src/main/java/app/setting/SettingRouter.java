/*
 * Routes the settings screen. On construction it supplies the controller's SettingPresenter with
 * its services and creates five child item builders from the shared component. On attach it builds
 * each child, registers the child's binder on the controller's MultiTypeAdapter under one item
 * class, and attaches the child as a sub-router. The adapter thus picks which child renders an
 * item by the item's class.
 */
package app.setting;

import com.lorvodex.entities.BaseImageBean;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.v2.setting.SettingView;

import app.framework.BaseRouter;
import app.arch.item.BaseModuleRouter;
import app.setting.main.item.SettingDualTextItem;
import app.setting.main.item.SettingTitleItem;
import app.setting.main.item.SettingUnsupportedItem;
import l.f0.u1.r0.i.r.darkskin.DarkSkinBuilder;
import l.f0.u1.r0.i.r.kidmode.KidModeBuilder;
import app.setting.service.ServiceItemBuilder;
import app.setting.space.SpaceItemBuilder;
import app.setting.text.TextItemBuilder;

public final class SettingRouter extends BaseRouter<SettingView, SettingsController, SettingRouter, SettingsBuilder.SettingsComponent> {
    public final KidModeBuilder   settingDetailBinder;
    public final DarkSkinBuilder sectionBinder;
    public final TextItemBuilder  spacerBinder;
    public final ServiceItemBuilder        imageBinder;
    public final SpaceItemBuilder          textBinder;

    public SettingRouter(SettingView view, SettingsController controller, SettingsBuilder.SettingsComponent component) {
        super(view, controller, component);
        // Gets the SettingPresenter from the controller, so this acts on the instance the
        // component's inject() stored there.
        component.injectSettingRepository(controller.getSettingRepository());
        settingDetailBinder = new KidModeBuilder(component);
        sectionBinder = new DarkSkinBuilder(component);
        spacerBinder = new TextItemBuilder(component);
        imageBinder = new ServiceItemBuilder(component);
        textBinder = new SpaceItemBuilder(component);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        BaseModuleRouter sectionRouter = this.sectionBinder.build();
        BaseModuleRouter detailRouter = this.settingDetailBinder.build();
        BaseModuleRouter spacerRouter = this.spacerBinder.build();
        BaseModuleRouter imageRouter = this.imageBinder.build();
        BaseModuleRouter textRouter = this.textBinder.build();
        MultiTypeAdapter adapter = ((SettingsController) getController()).getAdapter();
        // Each item class maps to one binder. For example, a String item is drawn by textBinder's
        // binder and a SettingTitleItem by spacerBinder's, matched by the item's class.
        adapter.register(BaseImageBean.class, imageRouter.getBinder());
        adapter.register(String.class, textRouter.getBinder());
        adapter.register(SettingTitleItem.class, spacerRouter.getBinder());
        adapter.register(SettingUnsupportedItem.class, sectionRouter.getBinder());
        adapter.register(SettingDualTextItem.class, detailRouter.getBinder());
        attachChild(sectionRouter);
        attachChild(detailRouter);
        attachChild(spacerRouter);
        attachChild(imageRouter);
        attachChild(textRouter);
    }
}
