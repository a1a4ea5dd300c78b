/*
 * Wraps two form-encoded collect calls of the Jarvis API. The older PUT moves notes between two
 * boards, and the newer POST can also only remove them. Each method builds the service from XhsApi
 * and moves the results to the main thread; the thread the request runs on is not set here.
 */
package com.lorvodex.matrix.album.model

import com.lorvodex.net.api.XhsApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import lib.core.model.ApiResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Moves collected notes from one board to another. noteIds is a comma-separated id list. Results
 * arrive on the main thread.
 */
class AlbumMoveModel {

    interface MoveService {
        /**
         * The PUT sends the origin as board_id, while the V2 call names it origin_board_id.
         */
        @FormUrlEncoded
        @PUT("api/sns/v1/note/collect")
        fun moveNotes(@Field("notes_id") noteIds: String, @Field("board_id") originBoardId: String,
                      @Field("target_board_id") targetBoardId: String): Observable<ApiResult>

        /**
         * Without a target board the notes are only removed from the origin board.
         */
        @FormUrlEncoded
        @POST("api/sns/v2/note/collect/move")
        fun moveNotesV2(@Field("notes_id") noteIds: String, @Field("target_board_id") targetBoardId: String?,
                        @Field("origin_board_id") originBoardId: String): Observable<ApiResult>
    }

    fun moveNotes(noteIds: String, originBoardId: String, targetBoardId: String): Observable<ApiResult> {
        return XhsApi.getJarvisApi(MoveService::class.java)
            .moveNotes(noteIds, originBoardId, targetBoardId)
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Parameters come in the order target then origin, unlike moveNotes; swapping two Strings
     * still compiles, so callers must keep this order. Retrofit leaves a null target out of the
     * form body.
     */
    fun moveNotesV2(noteIds: String, targetBoardId: String?, originBoardId: String): Observable<ApiResult> {
        return XhsApi.getJarvisApi(MoveService::class.java)
            .moveNotesV2(noteIds, targetBoardId, originBoardId)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
