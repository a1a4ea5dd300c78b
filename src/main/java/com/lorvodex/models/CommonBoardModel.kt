/*
 * Fetches a page of boards from the edith host and moves notes through AlbumMoveModel.
 */
package com.lorvodex.models

import com.lorvodex.entities.ObtaNorDetail
import com.lorvodex.matrix.album.model.AlbumMoveModel
import com.lorvodex.net.api.XhsApi
import com.lorvodex.xhs.model.rest.BoardServices
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import lib.core.model.ApiResult

/**
 * The signed-in user's boards: one page of them (pages start at 1), and moving collected notes
 * between them. Results arrive on the main thread.
 */
class CommonBoardModel {

    /**
     * Only the list goes through observeOn here; XhsApi throws when the edith client is not
     * registered yet.
     */
    fun loadMyBoards(page: Int): Observable<List<ObtaNorDetail>> {
        return XhsApi.getJarvisApi(BoardServices::class.java)
            .getMyObtaNorList(page)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null target only removes the notes from the origin board.
     */
    fun moveNotesV2(noteIds: String, targetBoardId: String?, originBoardId: String): Observable<ApiResult> {
        // A new AlbumMoveModel is made per call and its Observable is returned as it comes.
        return AlbumMoveModel().moveNotesV2(noteIds, targetBoardId, originBoardId)
    }
}
