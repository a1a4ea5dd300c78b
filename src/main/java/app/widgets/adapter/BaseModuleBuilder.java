/*
 * Abstract builder typed by binder, router and dependency; it passes the dependency to BaseBuilder
 * and leaves creating the binder to subclasses.
 */
package app.widgets.adapter;

import app.core.arch.mvp.base.BaseBuilder;

/**
 * Builder of a list-item router: {@link #createBinder()} makes the binder that the router later
 * hands to the adapter.
 */
public abstract class BaseModuleBuilder<B, R, D> extends BaseBuilder<R, D> {

    public BaseModuleBuilder(D dependency) {
        super(dependency);
    }

    public abstract B createBinder();
}
