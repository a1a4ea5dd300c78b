/*
 * Router for the about page. On construction it has the component inject the controller's item
 * store. On attach it builds the settings child, registers that child's binder for String items in
 * the controller's adapter, and attaches the child.
 */
package about.page;

import com.lorvodex.xhs.v2.about.AboutView;

import about.item.settings.AboutSettingsBuilder;

import adapter.linker.ItemLinker;
import app.framework.BaseRouter;

import kotlin.jvm.internal.Intrinsics;

public final class AboutRouter extends BaseRouter<AboutView, AboutController, AboutRouter, AboutBuilder.AboutComponent> {
  public AboutRouter(AboutView view, AboutController controller, AboutBuilder.AboutComponent component) {
    super(view, controller, component);
    Intrinsics.checkParameterIsNotNull(view, "view");
    Intrinsics.checkParameterIsNotNull(controller, "controller");
    Intrinsics.checkParameterIsNotNull(component, "component");
    // getRepository throws unless the controller's fields were injected before this constructor
    // runs; the store must get its items here before its diff methods are used.
    component.inject(controller.getRepository());
  }

  @Override
  public void onAttach() {
    super.onAttach();
    ItemLinker settingsRouter = new AboutSettingsBuilder(getComponent()).build();
    // String items in the adapter are rendered by the settings child's binder.
    getController().getAdapter().register(String.class, settingsRouter.getBinder());
    attachChild(settingsRouter);
  }
}
