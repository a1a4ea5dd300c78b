/*
 * Controller for the empty-state item. All of its behaviour comes from BaseController, typed with
 * this item's presenter and linker.
 */
package blacklist.di.empty;

import app.framework.BaseController;

public final class EmptyItemController extends BaseController<EmptyItemPresenter, EmptyItemController, EmptyItemLinker> {
}
