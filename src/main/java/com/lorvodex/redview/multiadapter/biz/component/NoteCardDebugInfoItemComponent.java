/*
 * Shows one text line built from the note's id and its recommend track id, joined by a slash.
 */
package com.lorvodex.redview.multiadapter.biz.component;

import android.widget.TextView;

import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.redview.multiadapter.core.component.ItemComponent;
import com.lorvodex.xhs.R;

import app.main.widgets.adapter.multi.base.BaseViewHolder;

/**
 * Debug builds only: the note's id and recommend track id under the card.
 */
public class NoteCardDebugInfoItemComponent extends ItemComponent<NoteItemBean> {

    @Override
    public int getLayoutId() {
        return R.layout.album_note_card_debug;
    }

    /**
     * Runs on full and payload binds alike, because ItemComponent's payload bind falls back to
     * this method. For example, id abc with track id xyz shows "abc / xyz".
     */
    @Override
    public void bindItem(BaseViewHolder holder, NoteItemBean item) {
        ((TextView) holder.getContainerView().findViewById(R.id.note_debug_info))
                .setText(item.getId() + " / " + item.getRecommendTrackId());
    }
}
