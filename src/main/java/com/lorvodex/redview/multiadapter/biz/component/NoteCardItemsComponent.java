/*
 * Inflates the outer cell container, which takes the children's views in the order they were
 * added; with no bindSelf, binding passes to the children.
 */
package com.lorvodex.redview.multiadapter.biz.component;

import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.redview.multiadapter.core.component.ItemComponentGroup;
import com.lorvodex.xhs.R;

/**
 * The whole cell of a note: the card, then what is shown below it.
 */
public class NoteCardItemsComponent extends ItemComponentGroup<NoteItemBean> {

    @Override
    public int getLayoutId() {
        return R.layout.album_note_card_items;
    }
}
