/*
 * Exposes the NoteCardController it wraps to the controller. The three click streams come straight
 * from the binder's card, like and checkbox clicks, and getAdapter returns the binder's adapter,
 * whose item list the controller reads by position and replaces after a selection change.
 */
package xhs.album.note.itembinder.controller;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import app.album.note.controller.NoteCardController;
import app.album.select.SelectItemDelegate.SelectClickInfo;
import app.framework.item.BasePresenter;
import com.lorvodex.redview.multiadapter.biz.component.NoteCardItemComponent;
import com.lorvodex.redview.multiadapter.biz.component.NoteCardLikeItemComponent;

import io.reactivex.Observable;

public final class NoteItemPresenter extends BasePresenter<NoteCardController> {

    public NoteItemPresenter(final NoteCardController binder) {
        super(binder);
    }

    public final Observable<NoteCardItemComponent.ClickInfo> clickObservable() {
        return ((NoteCardController)getBinder()).cardClicks();
    }

    public final Observable<NoteCardLikeItemComponent.ClickInfo> likeObservable() {
        return ((NoteCardController)getBinder()).likeClicks();
    }

    /**
     * Checkbox clicks already arrive as SelectClickInfo, so the controller passes them on without
     * conversion.
     */
    public final Observable<SelectClickInfo> selectObservable() {
        return ((NoteCardController)getBinder()).checkboxClicks();
    }

    public final MultiTypeAdapter getAdapter() {
        return((NoteCardController)getBinder()).getAdapter();
    }
}
