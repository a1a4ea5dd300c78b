/*
 * Inflates the cover layout, into which the group's child views are added, and loads the note's
 * image URI into its cover view.
 */
package com.lorvodex.redview.multiadapter.biz.component;

import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.redview.multiadapter.core.component.ItemComponentGroup;
import com.lorvodex.widgets.XYImageView;
import com.lorvodex.xhs.R;

import app.main.widgets.adapter.multi.base.BaseViewHolder;

/**
 * The note's cover image; its children are laid over the cover.
 */
public class NoteCardCoverItemComponent extends ItemComponentGroup<NoteItemBean> {

    @Override
    public int getLayoutId() {
        return R.layout.album_note_card_cover;
    }

    /**
     * Also runs on payload binds, so the image URI is set again then.
     */
    @Override
    public void bindSelf(BaseViewHolder holder, NoteItemBean item) {
        ((XYImageView) holder.getContainerView().findViewById(R.id.note_cover)).setImageURI(item.image);
    }
}
