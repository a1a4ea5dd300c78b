/*
 * Exposes the bound NoteCardController's card, like and checkbox click streams and its
 * MultiTypeAdapter to NoteCardController2, which subscribes to the streams and reads and replaces
 * the adapter's items.
 */
package app.album.note.controller;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.redview.multiadapter.biz.component.NoteCardItemComponent;
import com.lorvodex.redview.multiadapter.biz.component.NoteCardLikeItemComponent;
import app.album.select.SelectItemDelegate;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import app.framework.item.BasePresenter;

public final class NoteCardPresenter extends BasePresenter<NoteCardController> {

    public NoteCardPresenter(NoteCardController binder) {
        super(binder);
        Intrinsics.checkNotNullParameter(binder, "binder");
    }

    /**
     * Each getter casts the binder to NoteCardController and calls it again on every call, so the
     * streams and adapter come from whatever the binder returns at that moment.
     */
    public final Observable<NoteCardItemComponent.ClickInfo> getNoteClickStream() {
        return ((NoteCardController) getBinder()).cardClicks();
    }

    public final Observable<NoteCardLikeItemComponent.ClickInfo> getLikeClickStream() {
        return ((NoteCardController) getBinder()).likeClicks();
    }

    public final Observable<SelectItemDelegate.SelectClickInfo> getSelectClickStream() {
        return ((NoteCardController) getBinder()).checkboxClicks();
    }

    public final MultiTypeAdapter getAdapter() {
        return ((NoteCardController) getBinder()).getAdapter();
    }
}
