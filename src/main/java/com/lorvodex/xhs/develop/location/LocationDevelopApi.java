/*
 * Posts a latitude and longitude as form fields to the location upload endpoint and returns the
 * server's upload info as a Single.
 */
package com.lorvodex.xhs.develop.location;

import app.report.tag.UploadInfo;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LocationDevelopApi {
    @FormUrlEncoded
    @POST("api/sns/v1/system_service/uploadlocation")
    Single<UploadInfo> uploadLocation(@Field("latitude") float latitude, @Field("longitude") float longitude);
}
