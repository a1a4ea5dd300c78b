/*
 * Sends the collect request through a Retrofit service built by XhsApi.getJarvisApi and delivers
 * the result on the main thread. The note ids and the board id go out as the form fields notes_id
 * and board_id.
 */
package app.main.profile.board.model

import com.lorvodex.net.api.XhsApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import lib.core.model.ApiResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Collects notes into one of the user's boards. Results arrive on the main thread.
 */
class BoardModel {

    interface CollectService {
        @FormUrlEncoded
        @POST("api/sns/v1/note/collect")
        fun collectNotes(@Field("notes_id") noteIds: String, @Field("board_id") boardId: String): Observable<ApiResult>
    }

    /**
     * noteIds is a comma-separated id list.
     */
    fun collectNotes(noteIds: String, boardId: String): Observable<ApiResult> {
        // A new service is built on every call.
        return XhsApi.getJarvisApi(CollectService::class.java)
            .collectNotes(noteIds, boardId)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
