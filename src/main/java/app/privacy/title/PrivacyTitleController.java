/*
 * Title item controller; the component's inject() supplies its presenter.
 */
package app.privacy.title;

import app.framework.BaseController;

public final class PrivacyTitleController extends BaseController<PrivacyTitlePresenter, PrivacyTitleController, PrivacyTitleLinker> {
}
