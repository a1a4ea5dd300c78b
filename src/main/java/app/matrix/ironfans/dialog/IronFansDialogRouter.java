/*
 * Binds the builder's layout to its controller; the null third argument leaves the router without
 * a component.
 */
package app.matrix.ironfans.dialog;

import android.widget.LinearLayout;

import app.framework.BaseRouter;

/**
 * Router of the "ironFans" dialog content; it has no child routers and no component.
 */
public final class IronFansDialogRouter extends BaseRouter<LinearLayout, IronFansDialogController, IronFansDialogRouter, Object> {

    public IronFansDialogRouter(LinearLayout view, IronFansDialogController controller) {
        super(view, controller, null);
    }
}
