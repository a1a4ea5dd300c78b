/*
 * Declares one Retrofit call that posts a raw request body, whose content type the caller sets,
 * with type as a query parameter.
 */
package com.lorvodex.xhs.model.rest;

import io.reactivex.Observable;

import lib.core.app.data.bean.upload.UploadResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IMServices{

    @POST("api/1/pm/uploadimage")
    Observable<UploadResult> uploadImage(@Query("type") String type,
                                              @Body RequestBody body);

}
