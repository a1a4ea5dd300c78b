/*
 * Holds the title item's binder, controller and component together, as PrivacyTitleBuilder.build()
 * returns them, by passing all three to BaseModuleRouter.
 */
package app.privacy.title;

import com.lorvodex.xhs.v2.privacy.item.title.PrivacySettingsTitleItemBinder;

import app.arch.item.BaseModuleRouter;

public final class PrivacyTitleLinker extends BaseModuleRouter<PrivacySettingsTitleItemBinder, PrivacyTitleController, PrivacyTitleLinker, PrivacyTitleBuilder.PrivacyTitleComponent> {

    public PrivacyTitleLinker(PrivacySettingsTitleItemBinder binder,
                              PrivacyTitleController controller,
                              PrivacyTitleBuilder.PrivacyTitleComponent component) {
        super(binder, controller, component);

    }
}
