/*
 * Only passes the binder on to the framework's item presenter and adds nothing.
 */
package app.arch.item;

import app.framework.item.BasePresenter;

/**
 * The list-item presenter under the name some screens use.
 */
public class BaseModulePresenter<B> extends BasePresenter<B> {

    public BaseModulePresenter(B binder) {
        super(binder);
    }
}
