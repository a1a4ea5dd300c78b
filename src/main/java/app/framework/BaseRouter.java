/*
 * Passes the controller and component on to ControllerHost and keeps only the router's root view
 * itself, in a final field, so getView always returns the view given at construction.
 */
package app.framework;

import android.view.View;

import app.core.foundation.framework.base.ControllerHost;

/**
 * Router of a screen part that has its own view: the builder inflates the view, creates the
 * controller and the component, and hands all three to the router. The parent adds the view to
 * its own layout; attaching the router only attaches the logic.
 */
public class BaseRouter<V extends View, C extends BaseController, R, Comp> extends ControllerHost<C, R, Comp> {
    private final V view;

    public BaseRouter(V view, C controller, Comp component) {
        super(controller, component);
        this.view = view;
    }

    public final V getView() {
        return view;
    }
}
