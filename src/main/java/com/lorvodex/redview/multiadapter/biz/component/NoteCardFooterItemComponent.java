/*
 * Adds only the footer layout, a container that receives its children's views; binding passes
 * straight to the children, since it has no bindSelf.
 */
package com.lorvodex.redview.multiadapter.biz.component;

import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.redview.multiadapter.core.component.ItemComponentGroup;
import com.lorvodex.xhs.R;

/**
 * The row under the title that holds the like button.
 */
public class NoteCardFooterItemComponent extends ItemComponentGroup<NoteItemBean> {

    @Override
    public int getLayoutId() {
        return R.layout.album_note_card_footer;
    }
}
