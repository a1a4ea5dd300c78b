/*
 * Links AlbumView and AlbumBoardController to a child note-card component and to a dialog for
 * moving collected notes. On attach it builds the child, registers the child's binder for
 * NoteItemBean items on the controller's adapter, and attaches the child. showDialog creates and
 * shows a new dialog. On detach, the most recently created dialog is dismissed before the parent's
 * detach runs.
 */
package album.collect;

import l.f0.u1.r0.b.albumdetail.AlbumDetail;
import app.album.note.controller.NoteCardBuilder;
import album.movecollect.MoveCollectBuilder.MoveCollectDependency;

import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.xhs.v2.album.AlbumView;
import com.lorvodex.xhs.v2.album.movedialog.MoveCollectDialog2;

import app.core.framework.arch.base.ViewLinker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.album.note.controller.NoteCardComponent;

public final class MoveCollectPresenter extends ViewLinker<AlbumView, AlbumBoardController, MoveCollectPresenter, AlbumBuilder.AlbumComponent> {
    public final NoteCardBuilder childBuilder;
    public MoveCollectDialog2 dialog;

    public MoveCollectPresenter(AlbumView albumView, AlbumBoardController albumBoardController, AlbumBuilder.AlbumComponent component) {
        super(albumView, albumBoardController, component);
        Intrinsics.checkParameterIsNotNull(albumView, "view");
        Intrinsics.checkParameterIsNotNull(albumBoardController, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
        // The child builder takes this same component, so the note cards get their objects from
        // its cached providers.
        this.childBuilder = new NoteCardBuilder(component);
        component.inject3(albumBoardController.getAlbumRepository());
    }

    public final void dismissDialog() {
        MoveCollectDialog2 moveCollectDialog2 = this.dialog;
        if (moveCollectDialog2 != null) {
            moveCollectDialog2.dismiss();
        }
    }

    public final void showDialog(AlbumDetail albumDetail) {
        Intrinsics.checkParameterIsNotNull(albumDetail, "originDetail");
        // The component is cast to MoveCollectDependency, so it must implement that interface or
        // this throws ClassCastException. Each call replaces the stored dialog reference.
        this.dialog = new MoveCollectDialog2((MoveCollectDependency) getComponent(), albumDetail);
        MoveCollectDialog2 moveCollectDialog2 = this.dialog;
        if (moveCollectDialog2 != null) {
            moveCollectDialog2.show();
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The child's binder is registered on the controller's adapter, so NoteItemBean items in
        // the list are bound by this child's binder.
        NoteCardComponent build = this.childBuilder.build();
        ((AlbumBoardController) getController()).getAdapter().register(Reflection.getOrCreateKotlinClass(NoteItemBean.class), build.getBinder());
        attachChild(build);
    }

    @Override
    public void onDetach() {
        // Dismissing before super.onDetach closes the dialog while the view and controller are
        // still linked.
        dismissDialog();
        super.onDetach();
    }
}
