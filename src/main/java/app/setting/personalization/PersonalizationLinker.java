/*
 * Router that binds the personalization setting view, controller and component through BaseRouter;
 * it adds no behaviour of its own beyond passing all three to the superclass constructor.
 */
package app.setting.personalization;

import app.framework.BaseRouter;

import com.lorvodex.xhs.ui.setting.personalization.PersonalizationSettingView;

public final class PersonalizationLinker extends BaseRouter<PersonalizationSettingView, PersonalizationController, PersonalizationLinker, PersonalizationSettingBuilder.PersonalizationSettingComponent> {
    public PersonalizationLinker(PersonalizationSettingView view, PersonalizationController controller, PersonalizationSettingBuilder.PersonalizationSettingComponent personalizationSettingComponent) {
        super(view, controller, personalizationSettingComponent);
    }
}
