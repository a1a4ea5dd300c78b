/*
 * On each bind, marks the like icon as selected when the user likes the note and writes the like
 * count. It also sets a click listener on the like area that emits a ClickInfo on the clicks
 * subject. A tap itself changes neither the icon nor the count; they change only on the next bind.
 */
package com.lorvodex.redview.multiadapter.biz.component;

import android.view.View;
import android.widget.TextView;

import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.redview.multiadapter.core.component.ItemComponent;
import com.lorvodex.xhs.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import app.main.widgets.adapter.multi.base.BaseViewHolder;

/**
 * The like button of a note card: whether the user likes the note and how many do; a tap is
 * reported with the row's position at tap time.
 */
public class NoteCardLikeItemComponent extends ItemComponent<NoteItemBean> {
    /**
     * Shared by every row the component binds; PublishSubject delivers only to current
     * subscribers, so a subscriber added late misses earlier taps.
     */
    private final PublishSubject<ClickInfo> clicks = PublishSubject.create();

    @Override
    public int getLayoutId() {
        return R.layout.album_note_card_like;
    }

    public final Observable<ClickInfo> clicks() {
        return clicks;
    }

    @Override
    public void bindItem(final BaseViewHolder holder, final NoteItemBean item) {
        View container = holder.getContainerView();
        // A count of 0 or below shows an empty text: 0 likes shows only the icon, while 12 shows
        // "12".
        container.findViewById(R.id.note_like_icon).setSelected(item.inlikes);
        ((TextView) container.findViewById(R.id.note_like_count)).setText(item.likes > 0 ? String.valueOf(item.likes) : "");
        container.findViewById(R.id.note_like_layout).setOnClickListener(new View.OnClickListener() {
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
