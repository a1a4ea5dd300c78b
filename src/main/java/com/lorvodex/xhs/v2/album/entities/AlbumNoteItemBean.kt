package com.lorvodex.xhs.v2.album.entities

import com.lorvodex.entities.NoteItemBean

data class AlbumNoteItemBean(

        var status: Int = STATUS_NORMAL
) : NoteItemBean() {

    /**
     * Values for status. A new item starts at STATUS_NORMAL (0). The other two mark whether the
     * item is picked.
     */
    companion object {
        const val STATUS_NORMAL = 0
        const val STATUS_UNSELECTED = 1
        const val STATUS_SELECTED = 2
    }

}
