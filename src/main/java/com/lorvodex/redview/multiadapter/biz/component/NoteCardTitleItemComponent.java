/*
 * Writes the note's title into the title view and hides the view when the title is empty.
 */
package com.lorvodex.redview.multiadapter.biz.component;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.redview.multiadapter.core.component.ItemComponent;
import com.lorvodex.xhs.R;

import app.main.widgets.adapter.multi.base.BaseViewHolder;

/**
 * The note's title; a note without one shows no title line.
 */
public class NoteCardTitleItemComponent extends ItemComponent<NoteItemBean> {

    @Override
    public int getLayoutId() {
        return R.layout.album_note_card_title;
    }

    @Override
    public void bindItem(BaseViewHolder holder, NoteItemBean item) {
        TextView title = holder.getContainerView().findViewById(R.id.note_title);
        title.setText(item.title);
        // TextUtils.isEmpty treats null and "" alike, so both give GONE, while a title of only
        // spaces still shows. Visibility is set on every bind, so a recycled row never keeps the
        // last note's state.
        title.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);
    }
}
