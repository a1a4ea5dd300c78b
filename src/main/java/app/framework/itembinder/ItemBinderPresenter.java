/*
 * Adds nothing to BasePresenter; its constructor passes the binder straight through.
 */
package app.framework.itembinder;

import app.framework.item.BasePresenter;

/**
 * The list-item presenter under the name some screens use.
 */
public class ItemBinderPresenter<B> extends BasePresenter<B> {

    public ItemBinderPresenter(B binder) {
        super(binder);
    }
}
