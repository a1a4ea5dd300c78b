/*
 * Declares two Retrofit link-search calls, one under the store API and one under the sns API that
 * also takes a note id. Both send every argument as a query parameter, dropping any that is null,
 * and return Observable<Object>, so the converter decides the shape and callers must cast.
 */
package com.lorvodex.xhs.model.rest;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchServices {

    @GET("api/store/v2/link/search")
    Observable<Object> storeLinkSearchNew(@Query("id") String id,
                                                 @Query("type") String type,
                                                 @Query("name") String name,
                                                 @Query("subname") String subname,
                                                 @Query("source") String source);

    @GET("api/sns/v1/link/search")
    Observable<Object> linkSearch4HashTagNew(@Query("id") String id,
                                             @Query("type") String type,
                                             @Query("name") String name,
                                             @Query("subname") String subname,
                                             @Query("note_id") String noteId,
                                             @Query("source") String source);
}
