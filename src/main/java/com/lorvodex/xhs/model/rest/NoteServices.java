/*
 * Declares Retrofit calls for notes: deleting one, removing notes from a board, reading meta and
 * liked users, listing a note's collected boards and a board's notes, and suggesting or searching
 * hashtags. Methods with a path parameter fill the braces in the URL, so a null id there makes
 * Retrofit throw instead of sending the request.
 */
package com.lorvodex.xhs.model.rest;

import com.lorvodex.entities.BaseUserBean;
import com.lorvodex.entities.HashTagListBean;
import com.lorvodex.entities.ObtaNorDetail;
import com.lorvodex.xhs.v2.album.entities.AlbumNoteItemBean;

import java.util.List;

import io.reactivex.Observable;

import lib.core.app.data.bean.NoteMeta;
import lib.core.model.ApiResult;
import lib.core.net.annotation.Signed;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NoteServices {

    @Signed
    @GET("api/sns/v1/note/delete")
    Observable<ApiResult> deleteNote(@Query("oid") String id);

    /**
     * Both ids travel as query parameters on the DELETE request; the order of the two annotations
     * has no effect.
     */
    @DELETE("api/sns/v1/note/collect")
    @Signed
    Observable<ApiResult> unCollectNotes(@Query("notes_id") String notes_id,
                                                    @Query("board_id") String board_id);

    @GET("api/sns/v1/note/{noteid}/collectedboards")
    Observable<List<ObtaNorDetail>> getNoteCollectedBoards(@Path("noteid")String noteId,
                                                             @Query("page") int page);

    /**
     * Pages with the bottom_start cursor, while getBoardNoteListV2 takes the board id as a query
     * plus a cursor and a page size.
     */
    @GET("api/sns/v2/note/board/{boardid}")
    Observable<List<AlbumNoteItemBean>> getBoardNoteList(@Path("boardid") String boardid,
                                                      @Query("bottom_start") String bottom_start);

    @GET("api/sns/v1/note/{note_id}/meta")
    Observable<NoteMeta> getNoteMeta(@Path("note_id") String noteId);

    @GET("api/sns/v1/search/notes/hashtag_suggest")
    Observable<HashTagListBean> getHashTagList(@Query("page") int page, @Query("num") int num);

    /**
     * Returns the nested HashTag list directly, whereas the suggest call above returns a whole
     * HashTagListBean.
     */
    @GET("api/sns/v1/search/notes/hashtag_search")
    Observable<List<HashTagListBean.HashTag>> searchHashTagList(@Query("keyword") String keyword, @Query("page") int page, @Query("num") int num);

    @GET("api/sns/v1/note/{noteId}/likedusers")
    Observable<List<BaseUserBean>> likedUsers(@Path("noteId") String noteId, @Query("page") int page);

    @GET("api/sns/v1/note/board/info")
    Observable<List<AlbumNoteItemBean>> getBoardNoteListV2(@Query("board_id") String boardid,
                                                         @Query("cursor") String cursor, @Query("num")int num);
}
