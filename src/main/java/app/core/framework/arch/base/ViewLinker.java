/*
 * Adds no behaviour: the view, controller and component go straight to the base router.
 */
package app.core.framework.arch.base;

import android.view.View;

import app.framework.BaseController;
import app.framework.BaseRouter;

/**
 * The view router under the name some screens use.
 */
public class ViewLinker<V extends View, C extends BaseController, L, Comp> extends BaseRouter<V, C, L, Comp> {

    public ViewLinker(V view, C controller, Comp component) {
        super(view, controller, component);
    }
}
