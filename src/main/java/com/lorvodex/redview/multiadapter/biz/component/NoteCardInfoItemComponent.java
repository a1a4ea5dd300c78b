/*
 * Shows or hides the note's two kind marks on each bind, so a recycled row never keeps the
 * previous note's marks.
 */
package com.lorvodex.redview.multiadapter.biz.component;

import android.view.View;

import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.redview.multiadapter.core.component.ItemComponent;
import com.lorvodex.xhs.R;

import app.main.widgets.adapter.multi.base.BaseViewHolder;

/**
 * The note's kind marks under the title: video and music.
 */
public class NoteCardInfoItemComponent extends ItemComponent<NoteItemBean> {

    @Override
    public int getLayoutId() {
        return R.layout.album_note_card_info;
    }

    @Override
    public void bindItem(BaseViewHolder holder, NoteItemBean item) {
        View container = holder.getContainerView();
        // Only a type exactly equal to "video" shows the mark; a null or differently cased type
        // hides it, and calling equals on the literal cannot throw on null.
        container.findViewById(R.id.note_info_video).setVisibility("video".equals(item.getType()) ? View.VISIBLE : View.GONE);
        // GONE, not INVISIBLE, so a hidden mark takes no room.
        container.findViewById(R.id.note_info_music).setVisibility(item.hasMusic ? View.VISIBLE : View.GONE);
    }
}
