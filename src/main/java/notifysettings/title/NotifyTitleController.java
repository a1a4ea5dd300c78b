package notifysettings.title;

import app.framework.BaseController;

/**
 * Controller of notifysettings.title.NotifyTitleController
 */
public final class NotifyTitleController extends BaseController<NotifyTitlePresenter, NotifyTitleController, NotifyTitleRouter> {

}
