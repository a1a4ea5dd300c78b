/*
 * Declares Retrofit calls that like, dislike, delete and add comments; the first three are signed
 * GET requests, and adding is a form POST whose reply is parsed into a CommentResult.
 */
package com.lorvodex.xhs.model.rest;

import io.reactivex.Observable;

import lib.core.model.ApiResult;
import lib.core.model.CommentResult;
import lib.core.net.annotation.Signed;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommentServices {

    @Signed
    @GET("api/sns/v1/comment/like")
    Observable<ApiResult> like(@Query("comment_id") String commentId);

    @Signed
    @GET("api/sns/v1/comment/dislike")
    Observable<ApiResult> dislike(@Query("comment_id") String commentId);

    /**
     * The comment id is sent under the query name oid, not comment_id, and a null argument drops
     * that query parameter.
     */
    @Signed
    @GET("api/sns/v1/comment/delete")
    Observable<ApiResult> delete(@Query("discovery") String discovery, @Query("oid") String comment_id);

    /**
     * The boolean is always sent, as its text form, while a null string argument drops its field
     * from the form.
     */
    @FormUrlEncoded
    @POST("api/sns/v4/note/comment")
    Observable<CommentResult> add(
            @Field("content") String content,
            @Field("note_id") String note_id,

            @Field("comment_id") String comment_id,
            @Field("at_users") String at_users,
            @Field("hash_tags") String hash_tags,
            @Field("is_note_first_comment") boolean is_note_first_comment);

}
