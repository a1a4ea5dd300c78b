/*
 * Router that joins the overlay view, controller and component through BaseRouter. Each argument
 * must be non-null, and because Java runs the superclass constructor first, these checks happen
 * after BaseRouter has received them.
 */
package app.index.builders.overlay;

import com.lorvodex.xhs.index.v2.overlay.ContentOverlayView;

import app.framework.BaseRouter;
import kotlin.jvm.internal.Intrinsics;

public final class OverlayRouter extends BaseRouter<ContentOverlayView, OverlayController, OverlayRouter, OverlayComponent> {

    public OverlayRouter(ContentOverlayView view,OverlayController controller, OverlayComponent component) {
        super(view, controller, component);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
    }

}
