/*
 * Router for the privacy settings screen. It builds child routers for title, switch and arrow
 * rows, registers each child's item binder on the controller's adapter by item class, and attaches
 * the children. Its constructor also completes the repository's injection so the repository gets
 * its UserServices.
 */
package privacysettings;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhs.v2.privacy.PrivacySettingsView;

import app.privacy.settings.PrivacySettingsArrowBean;
import app.privacy.settings.PrivacySwitchItem;
import app.privacy.settings.arrow.ArrowBuilder;
import app.privacy.settings.toggle.SwitchBuilder;
import app.privacy.title.PrivacyTitleBuilder;

import app.framework.BaseRouter;
import app.framework.itembinder.ItemBinderRouter;

/**
 * Router of app.note.share.PrivacySettings
 */
public final class PrivacySettingsRouter extends BaseRouter<PrivacySettingsView, PrivacySettingsController, PrivacySettingsRouter, PrivacySettingsBuilder.PrivacySettingsComponent> {

    public PrivacySettingsRouter(PrivacySettingsView view, PrivacySettingsController controller, PrivacySettingsBuilder.PrivacySettingsComponent component) {
        super(view, controller, component);
        // Fills the repository's services field through the component. The controller must already
        // be injected, since getRepository() otherwise throws
        // UninitializedPropertyAccessException.
        component.inject(controller.getRepository());
    }


    @Override
    public void onAttach() {
        super.onAttach();

        // Each child builder receives this screen's component, which exposes the cached adapter,
        // activity and repository.
        ItemBinderRouter switchRouter = new SwitchBuilder(getComponent()).build();
        ItemBinderRouter arrowRouter = new ArrowBuilder(getComponent()).build();
        ItemBinderRouter titleRouter = new PrivacyTitleBuilder(getComponent()).build();

        MultiTypeAdapter adapter = getController().getAdapter();
        // The adapter picks a binder by item class: String items use the title binder,
        // PrivacySwitchItem the switch binder and PrivacySettingsArrowBean the arrow binder. No
        // binder is registered here for any other class.
        adapter.register(String.class, titleRouter.getBinder());
        adapter.register(PrivacySwitchItem.class, switchRouter.getBinder());
        adapter.register(PrivacySettingsArrowBean.class, arrowRouter.getBinder());

        // Children are attached after their binders are registered, in title, switch, arrow order.
        attachChild(titleRouter);
        attachChild(switchRouter);
        attachChild(arrowRouter);
    }
}
