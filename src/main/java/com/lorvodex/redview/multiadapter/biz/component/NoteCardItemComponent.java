/*
 * Inflates the card layout that holds the card's sub-parts. On each bind it sets a click listener
 * on the card view that emits a ClickInfo on the clicks subject. Subscribers get only the taps
 * made after they subscribe.
 */
package com.lorvodex.redview.multiadapter.biz.component;

import android.view.View;

import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.redview.multiadapter.core.component.ItemComponentGroup;
import com.lorvodex.xhs.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import app.main.widgets.adapter.multi.base.BaseViewHolder;

/**
 * The note card (cover, title, info, footer); a tap on the card is reported with the row's
 * position at tap time.
 */
public class NoteCardItemComponent extends ItemComponentGroup<NoteItemBean> {
    /**
     * One subject for the whole component, shared by every row it binds, so each ClickInfo carries
     * its own position and note.
     */
    private final PublishSubject<ClickInfo> clicks = PublishSubject.create();

    @Override
    public int getLayoutId() {
        return R.layout.album_note_card;
    }

    public final Observable<ClickInfo> clicks() {
        return clicks;
    }

    @Override
    public void bindSelf(final BaseViewHolder holder, final NoteItemBean item) {
        // Setting the listener again on rebind replaces the previous one, so a recycled view
        // reports only the note it was last bound to.
        holder.getContainerView().findViewById(R.id.note_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks.onNext(new ClickInfo(holder.getItemPosition(), item));
            }
        });
    }

    public static final class ClickInfo {
        private final int position;
        private final NoteItemBean note;

        public ClickInfo(int position, NoteItemBean note) {
            this.position = position;
            this.note = note;
        }

        public int getPosition() {
            return position;
        }

        public NoteItemBean getNote() {
            return note;
        }
    }
}
