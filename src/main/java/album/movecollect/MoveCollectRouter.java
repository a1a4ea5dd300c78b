/*
 * Router for the move-collect dialog that joins the dialog view, its controller and the builder's
 * component through BaseRouter. The constructor passes all three to BaseRouter and then throws if
 * any of them is null.
 */
package album.movecollect;

import album.movecollect.MoveCollectBuilder.MoveCollectComponent;

import com.lorvodex.xhs.v2.album.movedialog.MoveCollectDialogView;

import app.framework.BaseRouter;

import kotlin.jvm.internal.Intrinsics;

public final class MoveCollectRouter extends BaseRouter<MoveCollectDialogView, MoveCollectController, MoveCollectRouter, MoveCollectComponent> {
    public MoveCollectRouter( MoveCollectDialogView view,  MoveCollectController controller,  MoveCollectComponent component) {
        super(view, controller, component);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
    }
}
