/*
 * Declares the Retrofit calls for boards: creating, updating and deleting one, loading its
 * details, paging the current user's board list, and following or unfollowing a board. Each method
 * returns a cold RxJava Observable, so the request runs once for each subscription.
 */
package com.lorvodex.xhs.model.rest;

import com.lorvodex.entities.ObtaNorDetail;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import lib.core.model.ApiResult;
import lib.core.net.annotation.Signed;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BoardServices {

    /**
     * Create and update post the same form-field map to one path and differ only in HTTP verb;
     * each map entry becomes one form field.
     */
    @FormUrlEncoded
    @POST("api/sns/v1/board")
    Observable<ObtaNorDetail> createBoard(@FieldMap Map<String, Object> options);

    @FormUrlEncoded
    @PUT("api/sns/v1/board")
    Observable<ObtaNorDetail> updateBoard(@FieldMap Map<String, Object> options);

    @DELETE("api/sns/v1/board")
    Observable<ObtaNorDetail> deleteBoard(@Query("boardid") String boardId);

    @GET("api/sns/v2/board/lite")
    Observable<List<ObtaNorDetail>> getMyObtaNorList(@Query("page") int page);

    @Signed
    @GET("api/sns/v1/board/follow")
    Observable<ApiResult> followBoard(@Query("oid") String oid);

    @Signed
    @GET("api/sns/v1/board/unfollow")
    Observable<ApiResult> unfollowBoard(@Query("oid") String oid);

    @GET("api/sns/v2/board/{boardid}")
    Observable<ObtaNorDetail> getBoardInfo(@Path("boardid") String boardId);
}
