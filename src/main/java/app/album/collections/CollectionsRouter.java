/*
 * Attaches the note-item child to the collections screen. The constructor creates a
 * NoteItemBuilder from the component; onAttach builds its router, registers the child's binder for
 * NoteItemBean in the controller's adapter and attaches the child. The adapter must already be
 * injected when onAttach runs, because getAdapter throws otherwise.
 */
package app.album.collections;

import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.xhs.v2.album.collections.CollectionsView;

import xhs.album.note.itembinder.controller.NoteItemRouter;
import app.framework.BaseRouter;
import xhs.album.note.itembinder.controller.NoteItemBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CollectionsRouter extends BaseRouter<CollectionsView, AlbumCollectionsController, CollectionsRouter, CollectionsBuilder.CollectionsComponent> {
    public final NoteItemBuilder noteItemBuilder;

    public CollectionsRouter(CollectionsView collectionsView, AlbumCollectionsController albumCollectionsController, CollectionsBuilder.CollectionsComponent collectionsComponent) {
        super(collectionsView, albumCollectionsController, collectionsComponent);
        Intrinsics.checkParameterIsNotNull(collectionsView, "view");
        Intrinsics.checkParameterIsNotNull(albumCollectionsController, "controller");
        Intrinsics.checkParameterIsNotNull(collectionsComponent, "component");
        this.noteItemBuilder = new NoteItemBuilder(collectionsComponent);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Builds a new child router on every onAttach, and its binder replaces the adapter's entry
        // for NoteItemBean.
        NoteItemRouter build = this.noteItemBuilder.build();
        ((AlbumCollectionsController) getController()).getAdapter().registerKClass(Reflection.getOrCreateKotlinClass(NoteItemBean.class), build.getBinder());
        attachChild(build);
    }
}
