/*
 * Passes the controller to BaseModule and keeps the view in a final field, so getView returns the
 * view given at construction.
 */
package app.framework;

import app.core.arch.mvp.base.BaseModule;

/**
 * Module of a component built around one view and its controller; provider methods usually
 * create the presenter over {@link #getView()}.
 */
public class SingleViewModule<V, C> extends BaseModule<C> {
    private final V view;

    public SingleViewModule(V view, C controller) {
        super(controller);
        this.view = view;
    }

    public final V getView() {
        return view;
    }
}
