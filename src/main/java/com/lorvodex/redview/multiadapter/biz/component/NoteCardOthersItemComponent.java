/*
 * Shows the eco-officer mark under the card only when the note's isTopShowEcoOfficerNote flag is
 * set, and hides it with GONE otherwise.
 */
package com.lorvodex.redview.multiadapter.biz.component;

import android.view.View;

import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.redview.multiadapter.core.component.ItemComponent;
import com.lorvodex.xhs.R;

import app.main.widgets.adapter.multi.base.BaseViewHolder;

/**
 * The line under the card that marks an eco-officer note pinned to the top.
 */
public class NoteCardOthersItemComponent extends ItemComponent<NoteItemBean> {

    @Override
    public int getLayoutId() {
        return R.layout.album_note_card_others;
    }

    @Override
    public void bindItem(BaseViewHolder holder, NoteItemBean item) {
        // Set on every bind, so a recycled row that showed the mark hides it again for a note
        // without the flag.
        holder.getContainerView().findViewById(R.id.note_others_eco_officer)
                .setVisibility(item.isTopShowEcoOfficerNote ? View.VISIBLE : View.GONE);
    }
}
