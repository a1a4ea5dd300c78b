/*
 * Extends BaseModule with the controller and adds the binder. The binder is set once in the
 * constructor and read through a final getter that subclasses cannot override.
 */
package app.widgets.adapter;

import app.core.arch.mvp.base.BaseModule;

/**
 * Module of a list-item component; it holds the binder and the controller the builder created,
 * so the presenter can be made over the binder.
 */
public class BaseModuleBuilderModule<B, C> extends BaseModule<C> {
    private final B binder;

    public BaseModuleBuilderModule(B binder, C controller) {
        super(controller);
        this.binder = binder;
    }

    public final B getBinder() {
        return binder;
    }
}
