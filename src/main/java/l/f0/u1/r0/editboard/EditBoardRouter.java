/*
 * Routes the edit-board screen and manages one dialog child at a time, built from this screen's
 * component.
 */
package l.f0.u1.r0.editboard;

import com.lorvodex.xhs.v2.board.EditBoardView;

import app.framework.BaseRouter;
import ui.finish.dialog.DialogBuilder;
import ui.finish.dialog.DialogRouter;

public final class EditBoardRouter extends BaseRouter<EditBoardView, EditBoardController, EditBoardRouter, EditBoardBuilder.EditBoardComponent> {
    /**
     * Null while no dialog is attached; attachBoardChild sets it and detachBoardChild clears it.
     */
    public DialogRouter childRouter;
    public final DialogBuilder linkBuilder;

    public EditBoardRouter(EditBoardView editBoardView, EditBoardController editBoardController, EditBoardBuilder.EditBoardComponent editBoardComponent) {
        super(editBoardView, editBoardController, editBoardComponent);
        this.linkBuilder = new DialogBuilder(editBoardComponent);
    }

    /**
     * Does nothing when no dialog is attached, so the success and error consumers can call it in
     * every case.
     */
    public final void detachBoardChild() {
        DialogRouter dialogRouter = this.childRouter;
        if (dialogRouter != null) {
            detachChild(dialogRouter);
            this.childRouter = null;
        }
    }

    public final void attachBoardChild() {
        // A new dialog router is built on every call and replaces any router already held in the
        // field.
        this.childRouter = this.linkBuilder.build();
        DialogRouter dialogRouter = this.childRouter;
        if (dialogRouter != null) {
            attachChild(dialogRouter);
        }
    }
}
