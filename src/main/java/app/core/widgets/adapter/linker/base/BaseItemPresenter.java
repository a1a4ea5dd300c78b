/*
 * Adds nothing to BasePresenter: the binder goes straight to the parent constructor.
 */
package app.core.widgets.adapter.linker.base;

import app.framework.item.BasePresenter;

/**
 * The list-item presenter under the name some screens use.
 */
public class BaseItemPresenter<B> extends BasePresenter<B> {

    public BaseItemPresenter(B binder) {
        super(binder);
    }
}
