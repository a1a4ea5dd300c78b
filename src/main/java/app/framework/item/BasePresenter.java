/*
 * Keeps the binder passed at construction in a final field; getBinder returns that same object for
 * the presenter's whole life.
 */
package app.framework.item;

import app.core.arch.mvp.base.Presenter;

/**
 * Presenter of a list item: it exposes the events of the item's binder to the item's controller.
 */
public class BasePresenter<B> extends Presenter {
    private final B binder;

    public BasePresenter(B binder) {
        this.binder = binder;
    }

    public final B getBinder() {
        return binder;
    }
}
