/*
 * Router that holds the about item's binder, controller and Dagger component; all of its behaviour
 * comes from BaseRouter, and AboutSettingsBuilder.build creates it.
 */
package about.item.settings;

import com.lorvodex.xhs.v2.about.item.AboutItemBinder;

import app.core.widgets.adapter.linker.base.BaseRouter;

public final class AboutLinker extends BaseRouter<AboutItemBinder, AboutController, AboutLinker, AboutSettingsBuilder.AboutComponent> {

    public AboutLinker(AboutItemBinder binder, AboutController controller, AboutSettingsBuilder.AboutComponent component) {
        super(binder, controller, component);
    }
}
