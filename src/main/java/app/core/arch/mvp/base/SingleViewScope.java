/*
 * Passes the view and the controller unchanged to SingleViewModule, under the name some builders
 * use.
 */
package app.core.arch.mvp.base;

import app.framework.SingleViewModule;

/**
 * The single-view module under the name some builders use: it holds the view and the controller
 * the builder created for the component.
 */
public class SingleViewScope<V, C> extends SingleViewModule<V, C> {

    public SingleViewScope(V view, C controller) {
        super(view, controller);
    }
}
