/*
 * Controller for a space row; it adds nothing of its own beyond BaseController and the presenter
 * the component injects.
 */
package app.setting.space;

import app.framework.BaseController;
import app.setting.main.item.SettingSpaceHolder;
import app.setting.main.item.SettingSpacePresenter;

public final class SpaceItemController extends BaseController<SettingSpaceHolder, SpaceItemController, SettingSpacePresenter> {
}
