/*
 * Compares an old and a new mixed list for RecyclerView DiffUtil. The lists may hold note items,
 * album details, ObtaNorDetail entries or any other objects. areItemsTheSame decides identity by
 * type: note id, album id plus total, ObtaNorDetail id, or same class and equals.
 * areContentsTheSame checks more fields for notes and albums. getChangePayload then names a
 * partial rebind for the changed field, or returns null for a full rebind.
 */
package com.lorvodex.xhs.v2.album.repo;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.entities.ObtaNorDetail;
import com.lorvodex.xhs.v2.album.entities.AlbumNoteItemBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import obtanor.adapter.BoardItemBinder;
import app.album.select.SelectItemDelegate;
import l.f0.u1.r0.b.albumdetail.AlbumDetail;
import l.f0.u1.r0.b.albumdetail.BoardOwnershipKt;
import lib.core.widgets.notes.item.binder.NoteItemBinder;

public final class AlbumNotesDiffCalculator extends DiffUtil.Callback {
    /**
     * The constructor stores both list references as given, so changing either list during a diff
     * changes the result.
     */
    public final List<Object> mOldList;
    public final List<Object> mNewList;

    public AlbumNotesDiffCalculator(List<? extends Object> oldList, List<? extends Object> newList) {
        Intrinsics.checkParameterIsNotNull(oldList, "mOldList");
        Intrinsics.checkParameterIsNotNull(newList, "mNewList");
        this.mOldList = (List<Object>) oldList;
        this.mNewList = (List<Object>) newList;
    }

    /**
     * Items of different types fall through to the class check and give false. ObtaNorDetail
     * content is judged by id alone, so once its identity matches, its content always counts as
     * unchanged.
     */
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldObject = this.mOldList.get(oldItemPosition);
        Object newObject = this.mNewList.get(newItemPosition);
        if ((newObject instanceof AlbumNoteItemBean) && (oldObject instanceof AlbumNoteItemBean)) {
            if (Intrinsics.areEqual(((AlbumNoteItemBean) newObject).getId(), ((AlbumNoteItemBean) oldObject).getId()) && ((AlbumNoteItemBean) newObject).likes == ((AlbumNoteItemBean) oldObject).likes && ((AlbumNoteItemBean) newObject).getInlikes() == ((AlbumNoteItemBean) oldObject).getInlikes() && ((AlbumNoteItemBean) newObject).getStatus() == ((AlbumNoteItemBean) oldObject).getStatus()) {
                return true;
            }
        } else if ((newObject instanceof AlbumDetail) && (oldObject instanceof AlbumDetail)) {
            if (Intrinsics.areEqual(((AlbumDetail) newObject).getAlbumData().getId(), ((AlbumDetail) oldObject).getAlbumData().getId()) && Intrinsics.areEqual(((AlbumDetail) newObject).getAlbumData().getFstatus(), ((AlbumDetail) oldObject).getAlbumData().getFstatus()) && ((AlbumDetail) newObject).isEdit() == ((AlbumDetail) oldObject).isEdit() && ((AlbumDetail) newObject).getAlbumData().getFans() == ((AlbumDetail) oldObject).getAlbumData().getFans() && ((AlbumDetail) newObject).getAlbumData().getTotal() == ((AlbumDetail) oldObject).getAlbumData().getTotal()
                    && Intrinsics.areEqual(((AlbumDetail) newObject).getAlbumData().getName(), ((AlbumDetail) oldObject).getAlbumData().getName()) && Intrinsics.areEqual(((AlbumDetail) newObject).getAlbumData().getDesc(), ((AlbumDetail) oldObject).getAlbumData().getDesc())) {
                return true;
            }
        } else if ((newObject instanceof ObtaNorDetail) && (oldObject instanceof ObtaNorDetail)) {
            if (Intrinsics.areEqual(((ObtaNorDetail) newObject).getId(), ((ObtaNorDetail) oldObject).getId())) {
                return true;
            }
        } else if (Intrinsics.areEqual(oldObject.getClass(), newObject.getClass()) && Intrinsics.areEqual(oldObject, newObject)) {
            return true;
        }
        return false;
    }

    /**
     * Album identity includes total, so when an album's count changes from 5 to 6, DiffUtil sees a
     * removal plus an insertion, not a content change.
     */
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldObject = this.mOldList.get(oldItemPosition);
        Object newObject = this.mNewList.get(newItemPosition);
        if ((newObject instanceof AlbumNoteItemBean) && (oldObject instanceof AlbumNoteItemBean)) {
            if (Intrinsics.areEqual((Object) ((AlbumNoteItemBean) newObject).getId(), (Object) ((AlbumNoteItemBean) oldObject).getId())) {
                return true;
            }
        } else if ((newObject instanceof AlbumDetail) && (oldObject instanceof AlbumDetail)) {
            if (Intrinsics.areEqual((Object) ((AlbumDetail) newObject).getAlbumData().getId(), (Object) ((AlbumDetail) oldObject).getAlbumData().getId()) && ((AlbumDetail) oldObject).getAlbumData().getTotal() == ((AlbumDetail) newObject).getAlbumData().getTotal()) {
                return true;
            }
        } else if ((newObject instanceof ObtaNorDetail) && (oldObject instanceof ObtaNorDetail)) {
            if (Intrinsics.areEqual(((ObtaNorDetail) newObject).getId(), ((ObtaNorDetail) oldObject).getId())) {
                return true;
            }
        } else if (Intrinsics.areEqual(oldObject.getClass(), newObject.getClass()) && Intrinsics.areEqual(oldObject, newObject)) {
            return true;
        }
        return false;
    }

    /**
     * DiffUtil asks for a payload only for pairs whose items match but whose contents differ. For
     * notes, a likes or inlikes change wins over a status change. For example, likes going from 10
     * to 11 with a new status still gives LIKE.
     */
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object oldObject = this.mOldList.get(oldItemPosition);
        Object newObject = this.mNewList.get(newItemPosition);
        if ((oldObject instanceof AlbumNoteItemBean) && (newObject instanceof AlbumNoteItemBean)) {
            if (((AlbumNoteItemBean) oldObject).likes != ((AlbumNoteItemBean) newObject).likes || ((AlbumNoteItemBean) oldObject).getInlikes() != ((AlbumNoteItemBean) newObject).getInlikes()) {
                return NoteItemBinder.NotePayloadType.LIKE;
            }
            if (((AlbumNoteItemBean) newObject).getStatus() != ((AlbumNoteItemBean) oldObject).getStatus()) {
                return SelectItemDelegate.SelectEvent.SELECT;
            }

        } else if (!(newObject instanceof AlbumDetail) || !(oldObject instanceof AlbumDetail)) {

        } else {
            // For a board that is not mine, a changed fstatus gives FOLLOW. Example: fstatus
            // changes on another user's board, so the first condition fails and the method returns
            // FOLLOW.
            if (BoardOwnershipKt.isMyBoard(((AlbumDetail) newObject).getAlbumData()) || Intrinsics.areEqual(((AlbumDetail) newObject).getAlbumData().getFstatus(), ((AlbumDetail) oldObject).getAlbumData().getFstatus())) {
                // On my board, an isEdit change gives EDIT_ALBUM. Any other album change, such as
                // a new name, gives ALBUM_INFO.
                if (!BoardOwnershipKt.isMyBoard(((AlbumDetail) newObject).getAlbumData()) || ((AlbumDetail) newObject).isEdit() == ((AlbumDetail) oldObject).isEdit()) {
                    return BoardItemBinder.PayloadType.ALBUM_INFO;
                }
                return BoardItemBinder.PayloadType.EDIT_ALBUM;
            }
            return BoardItemBinder.PayloadType.FOLLOW;
        }
        // Notes with no like or status change, and every pair that is not two albums, return null
        // here, which asks for a full rebind.
        return null;
    }

    public int getNewListSize() {
        return this.mNewList.size();
    }

    public int getOldListSize() {
        return this.mOldList.size();
    }
}
