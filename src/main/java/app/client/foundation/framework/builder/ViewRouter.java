package app.client.foundation.framework.builder;

import app.framework.SingleViewModule;

/**
 * The single-view module under the name some builders use: it holds the view and the controller
 * the builder created for the component.
 */
public class ViewRouter<V, C> extends SingleViewModule<V, C> {

    public ViewRouter(V view, C controller) {
        super(view, controller);
    }
}
